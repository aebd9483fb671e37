/*
 * Implements a Kotlin Function1 whose behaviour is chosen by a byte mode, with a boolean flag as
 * its only varying value. Modes 0 to 3 take a TransitionScope and return a ChapterStatePair
 * holding a spacing half and a size half. That pair is either empty or built from fixed specs, and
 * mode 3 chooses by whether the target state is one above or one below the initial state. Every
 * other mode takes a ReaderPrefs and returns ReaderPrefs.copy, with flag placed in one argument
 * slot and three trailing int masks; modes 18 to 26 go through private helpers of the same shape.
 * Both fields are final and set only in the constructor, so an instance keeps no state that
 * changes between calls.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

// The combination of mode and flag determines the specific operation
public final class StyleTransform implements Function1 {

    /**
     * Selects the branch taken by invoke; any value outside 0 to 26, including every negative
     * byte, falls to the default branch.
     */
    public final byte mode;
    /**
     * In modes 0 to 3 a true value short-circuits to the empty pair; in every other mode it is the
     * value written into the copied preferences.
     */
    public final boolean flag;

    // Constructor to initialize mode and flag
    public StyleTransform(byte mode, boolean flag) {
        this.mode = mode;
        this.flag = flag;
    }

    /**
     * The result is Object because Function1 is used raw, so the caller must pass the input type
     * the mode expects. Each branch casts without checking, and a wrong type throws
     * ClassCastException.
     */
    @Override
    public final Object invoke(Object input) {
        // Declared once and shared by the branches: only modes 0 to 3 assign scope, and only the
        // ReaderPrefs branches in this method assign prefs.
        TransitionScope scope;
        ReaderPrefs prefs;
        // Cases 0 to 3 expect a TransitionScope; cases 4 to 17 and the default branch expect a
        // ReaderPrefs; cases 18 to 26 hand the raw input to a helper.
        switch (this.mode) {
            case 0:
                // The cast runs before the flag test, so the input must be a TransitionScope even
                // when flag is true.
                scope = (TransitionScope) input;
                // With flag true both halves are the EMPTY constants, so the pair adds neither a
                // spacing nor a size modifier.
                if (flag) {
                    return new ChapterStatePair(SpacingModifier.EMPTY, SizeModifier.EMPTY);
                }
                // The first half joins a spacing modifier, built from a 260-valued spec, with a
                // SpacingModifier whose slide wraps SettingsToggleAction 29 with byte 2. The
                // second half joins a size modifier, built from a 160-valued spec, with a
                // SizeModifier whose slide wraps SettingsToggleAction 27 with byte 4; both slides
                // use the 260 spec.
                return new ChapterStatePair(ModifierFactory.spacing(FlagFactory.spec(260, 0, null, 6), 2)
                        .plus(new SpacingModifier(new TransitionData(null, new SlideSpec(new StyleWrapper(new SettingsToggleAction((byte) 29), (byte) 2), FlagFactory.spec(260, 0, null, 6)), null, null, null, 61))),
                        ModifierFactory.size(FlagFactory.spec(160, 0, null, 6), 2)
                                .plus(new SizeModifier(new TransitionData(null, new SlideSpec(new StyleWrapper(new SettingsToggleAction((byte) 27), (byte) 4), FlagFactory.spec(260, 0, null, 6)), null, null, null, 61)))
                );

            case 1:
                scope = (TransitionScope) input;
                if (flag) {
                    return new ChapterStatePair(SpacingModifier.EMPTY, SizeModifier.EMPTY);
                }
                // Same structure as mode 0; only the wrapped functions differ, here FlowTransform
                // 22 for the spacing half and 23 for the size half.
                return new ChapterStatePair(ModifierFactory.spacing(FlagFactory.spec(260, 0, null, 6), 2)
                        .plus(new SpacingModifier(new TransitionData(null, new SlideSpec(new StyleWrapper(new FlowTransform((byte) 22), (byte) 2), FlagFactory.spec(260, 0, null, 6)), null, null, null, 61))),
                        ModifierFactory.size(FlagFactory.spec(160, 0, null, 6), 2)
                                .plus(new SizeModifier(new TransitionData(null, new SlideSpec(new StyleWrapper(new FlowTransform((byte) 23), (byte) 4), FlagFactory.spec(260, 0, null, 6)), null, null, null, 61)))
                );

            case 2:
                scope = (TransitionScope) input;
                if (flag) {
                    return new ChapterStatePair(SpacingModifier.EMPTY, SizeModifier.EMPTY);
                }
                // Same structure again, wrapping OnlineQueryDispatcher 1 and 2; each of modes 0 to
                // 2 builds its own chain, so editing one leaves the other two unchanged.
                return new ChapterStatePair(ModifierFactory.spacing(FlagFactory.spec(260, 0, null, 6), 2)
                        .plus(new SpacingModifier(new TransitionData(null, new SlideSpec(new StyleWrapper(new OnlineQueryDispatcher((byte) 1), (byte) 2), FlagFactory.spec(260, 0, null, 6)), null, null, null, 61))),
                        ModifierFactory.size(FlagFactory.spec(160, 0, null, 6), 2)
                                .plus(new SizeModifier(new TransitionData(null, new SlideSpec(new StyleWrapper(new OnlineQueryDispatcher((byte) 2), (byte) 4), FlagFactory.spec(260, 0, null, 6)), null, null, null, 61)))
                );

            case 3:
                scope = (TransitionScope) input;
                if (flag) {
                    return new ChapterStatePair(SpacingModifier.EMPTY, SizeModifier.EMPTY);
                }

                // Target state is one after the initial state
                if (((Number) scope.targetState()).intValue() == ((Number) scope.initialState()).intValue() + 1) {
                    // Example: initial state 4 and target 5 take this branch. Both states are cast
                    // to Number and read with intValue, so a non-numeric state throws
                    // ClassCastException, and fractional values are truncated before the
                    // comparison.
                    return new ChapterStatePair(
                            ModifierFactory.spacingFrom(new ModelMapper((byte) 3)),
                            ModifierFactory.sizeFrom(new OffsetFunction((byte) 23))
                    );
                }

                // Target state is one before the initial state
                if (((Number) scope.targetState()).intValue() == ((Number) scope.initialState()).intValue() - 1) {
                    // Example: initial 4 and target 3 land here. The roles are swapped from the
                    // branch above: OffsetFunction 25 builds the spacing half and ModelMapper 3
                    // the size half. The two tests cannot both hold, so their order does not
                    // change the result.
                    return new ChapterStatePair(
                            ModifierFactory.spacingFrom(new OffsetFunction((byte) 25)),
                            ModifierFactory.sizeFrom(new ModelMapper((byte) 3))
                    );
                }

                // Any other distance, such as equal states or a jump from 4 to 7, gives the empty
                // pair, the same result as flag true.
                return new ChapterStatePair(SpacingModifier.EMPTY, SizeModifier.EMPTY);

            case 4:
                // Each copy replaces a single preference; the masks select the fields kept from the original
                prefs = (ReaderPrefs) input;
                // Apart from the masks, only the slot holding flag changes between the ReaderPrefs
                // cases; every other slot holds a placeholder zero, false or null. A mask of -1
                // has all 32 bits set and 2047 has its low 11 bits set. Here flag sits late in the
                // list, and the third mask is 2031, which is 2047 with bit 4 cleared.
                return ReaderPrefs.copy(prefs, null, false, false, null, false, false, null, false, false, false, false, false, false, 0,
                        0.0f, false, null, null, false, 0.0f, null, null, 0.0f, 0.0f, 0.0f,
                        0.0f, null, null, null, null, null, null, null, null, null,
                        0.0f, null, false, false, 0.0f, null, null, null, null, null,
                        null, null, 0, 0, null, false, false, null,
                        false, false, false, false, false, false, null, null, null, null, false, 0.0f, false, flag, 0.0f, 0.0f, null, null, null, 0.0f, -1, -1, 2031);
            case 5:
                prefs = (ReaderPrefs) input;
                // flag goes in the sixth slot after prefs, and the first mask is -33, which is -1
                // with only bit 5 cleared.
                return ReaderPrefs.copy(prefs, null, false, false, null, false, flag, null, false, false, false, false, false, false, 0,
                        0.0f, false, null, null, false, 0.0f, null, null, 0.0f, 0.0f, 0.0f,
                        0.0f, null, null, null, null, null, null, null, null, null,
                        0.0f, null, false, false, 0.0f, null, null, null, null, null,
                        null, null, 0, 0, null, false, false, null,
                        false, false, false, false, false, false, null, null, null, null, false, 0.0f, false, false, 0.0f, 0.0f, null, null, null, 0.0f, -33, -1, 2047
                );

            case 6:
                prefs = (ReaderPrefs) input;
                // flag sits on the fourth line of arguments; the second mask -129 clears bit 7,
                // while the first and third stay at -1 and 2047.
                return ReaderPrefs.copy(prefs, null, false, false, null, false, false, null, false, false, false, false, false, false, 0,
                        0.0f, false, null, null, false, 0.0f, null, null, 0.0f, 0.0f, 0.0f,
                        0.0f, null, null, null, null, null, null, null, null, null,
                        0.0f, null, flag, false, 0.0f, null, null, null, null, null,
                        null, null, 0, 0, null, false, false, null,
                        false, false, false, false, false, false, null, null, null, null, false, 0.0f, false, false, 0.0f, 0.0f, null, null, null, 0.0f, -1, -129, 2047
                );

            case 7:
                prefs = (ReaderPrefs) input;
                // flag is in the second slot, and the first mask -3 clears bit 1.
                return ReaderPrefs.copy(prefs, null, flag, false, null, false, false, null, false, false, false, false, false, false, 0,
                        0.0f, false, null, null, false, 0.0f, null, null, 0.0f, 0.0f, 0.0f,
                        0.0f, null, null, null, null, null, null, null, null, null,
                        0.0f, null, false, false, 0.0f, null, null, null, null, null,
                        null, null, 0, 0, null, false, false, null,
                        false, false, false, false, false, false, null, null, null, null, false, 0.0f, false, false, 0.0f, 0.0f, null, null, null, 0.0f, -3, -1, 2047
                );

            case 8:
                prefs = (ReaderPrefs) input;
                // flag is in the eleventh slot, and the first mask -2049 clears bit 11.
                return ReaderPrefs.copy(prefs, null, false, false, null, false, false, null, false, false, flag, false, false, false, 0,
                        0.0f, false, null, null, false, 0.0f, null, null, 0.0f, 0.0f, 0.0f,
                        0.0f, null, null, null, null, null, null, null, null, null,
                        0.0f, null, false, false, 0.0f, null, null, null, null, null,
                        null, null, 0, 0, null, false, false, null,
                        false, false, false, false, false, false, null, null, null, null, false, 0.0f, false, false, 0.0f, 0.0f, null, null, null, 0.0f, -2049, -1, 2047
                );

            case 9:
                prefs = (ReaderPrefs) input;
                // flag is the slot after mode 6's, and the second mask -257 clears bit 8.
                return ReaderPrefs.copy(prefs, null, false, false, null, false, false, null, false, false, false, false, false, false, 0,
                        0.0f, false, null, null, false, 0.0f, null, null, 0.0f, 0.0f, 0.0f,
                        0.0f, null, null, null, null, null, null, null, null, null,
                        0.0f, null, false, flag, 0.0f, null, null, null, null, null,
                        null, null, 0, 0, null, false, false, null,
                        false, false, false, false, false, false, null, null, null, null, false, 0.0f, false, false, 0.0f, 0.0f, null, null, null, 0.0f, -1, -257, 2047
                );

            case 10:
                // Two slots are explicit here: one is computed from the original and the next is
                // set to flag. The second mask -402653185 clears bits 27 and 28 together. Example:
                // flag false passes the original panelRead and false; flag true passes false and
                // true.
                prefs = (ReaderPrefs) input;
                // When the flag is set, panelRead is cleared; otherwise it is kept
                return ReaderPrefs.copy(prefs, null, false, false, null, false, false, null, false, false, false, false, false, false, 0,
                        0.0f, false, null, null, false, 0.0f, null, null, 0.0f, 0.0f, 0.0f,
                        0.0f, null, null, null, null, null, null, null, null, null,
                        0.0f, null, false, false, 0.0f, null, null, null, null, null,
                        null, null, 0, 0, null, false, false, null,
                        false, false, false, false, !flag ? prefs.panelRead : false, flag, null, null, null, null, false, 0.0f, false, false, 0.0f, 0.0f, null, null, null, 0.0f, -1, -402653185, 2047
                );

            case 11:
                prefs = (ReaderPrefs) input;
                // flag is the third boolean on the last line; the second mask -33554433 clears
                // only bit 25.
                return ReaderPrefs.copy(prefs, null, false, false, null, false, false, null, false, false, false, false, false, false, 0,
                        0.0f, false, null, null, false, 0.0f, null, null, 0.0f, 0.0f, 0.0f,
                        0.0f, null, null, null, null, null, null, null, null, null,
                        0.0f, null, false, false, 0.0f, null, null, null, null, null,
                        null, null, 0, 0, null, false, false, null,
                        false, false, flag, false, false, false, null, null, null, null, false, 0.0f, false, false, 0.0f, 0.0f, null, null, null, 0.0f, -1, -33554433, 2047
                );

            case 12:
                prefs = (ReaderPrefs) input;
                // Example: flag true gives 3 and flag false gives 0; this goes into the slot right
                // after the independentCover value.
                int gridValue = flag ? 3 : 0;
                // The first mask -49153 is -1 with bits 14 and 15 cleared. Mode 16 uses the same
                // mask for the same two slots.
                return ReaderPrefs.copy(prefs, null, false, false, null, false, false, null, false, false, false, false, false,
                        !flag ? prefs.independentCover : false, gridValue,
                        0.0f, false, null, null, false, 0.0f, null, null, 0.0f, 0.0f, 0.0f,
                        0.0f, null, null, null, null, null, null, null, null, null,
                        0.0f, null, false, false, 0.0f, null, null, null, null, null,
                        null, null, 0, 0, null, false, false, null,
                        false, false, false, false, false, false, null, null, null, null, false, 0.0f, false, false, 0.0f, 0.0f, null, null, null, 0.0f, -49153, -1, 2047
                );

            case 13:
                prefs = (ReaderPrefs) input;
                // flag is the second boolean on the last line; the second mask -16777217 clears
                // bit 24.
                return ReaderPrefs.copy(prefs, null, false, false, null, false, false, null, false, false, false, false, false, false, 0,
                        0.0f, false, null, null, false, 0.0f, null, null, 0.0f, 0.0f, 0.0f,
                        0.0f, null, null, null, null, null, null, null, null, null,
                        0.0f, null, false, false, 0.0f, null, null, null, null, null,
                        null, null, 0, 0, null, false, false, null,
                        false, flag, false, false, false, false, null, null, null, null, false, 0.0f, false, false, 0.0f, 0.0f, null, null, null, 0.0f, -1, -16777217, 2047);
            case 14:
                prefs = (ReaderPrefs) input;
                // flag is in the third slot, and the first mask -5 clears bit 2.
                return ReaderPrefs.copy(prefs, null, false, flag, null, false, false, null, false, false, false, false, false, false, 0,
                        0.0f, false, null, null, false, 0.0f, null, null, 0.0f, 0.0f, 0.0f,
                        0.0f, null, null, null, null, null, null, null, null, null,
                        0.0f, null, false, false, 0.0f, null, null, null, null, null,
                        null, null, 0, 0, null, false, false, null,
                        false, false, false, false, false, false, null, null, null, null, false, 0.0f, false, false, 0.0f, 0.0f, null, null, null, 0.0f, -5, -1, 2047);
            case 15:
                prefs = (ReaderPrefs) input;
                // flag is in the fifth slot, and the first mask -17 clears bit 4.
                return ReaderPrefs.copy(prefs, null, false, false, null, flag, false, null, false, false, false, false, false, false, 0,
                        0.0f, false, null, null, false, 0.0f, null, null, 0.0f, 0.0f, 0.0f,
                        0.0f, null, null, null, null, null, null, null, null, null,
                        0.0f, null, false, false, 0.0f, null, null, null, null, null,
                        null, null, 0, 0, null, false, false, null,
                        false, false, false, false, false, false, null, null, null, null, false, 0.0f, false, false, 0.0f, 0.0f, null, null, null, 0.0f, -17, -1, 2047);
            case 16:
                // Mode 16 writes flag into the slot where mode 12 writes the independentCover
                // value, and writes dualPairStart or 0 where mode 12 writes 3 or 0. Running one
                // mode after the other therefore overwrites both slots. Example: flag true passes
                // true and 0; flag false passes false and the original dualPairStart.
                prefs = (ReaderPrefs) input;
                // When the flag is set, dualPairStart is reset to 0; otherwise it is kept
                return ReaderPrefs.copy(prefs, null, false, false, null, false, false, null, false, false, false, false, false,
                        flag, !flag ? prefs.dualPairStart : 0,
                        0.0f, false, null, null, false, 0.0f, null, null, 0.0f, 0.0f, 0.0f,
                        0.0f, null, null, null, null, null, null, null, null, null,
                        0.0f, null, false, false, 0.0f, null, null, null, null, null,
                        null, null, 0, 0, null, false, false, null,
                        false, false, false, false, false, false, null, null, null, null, false, 0.0f, false, false, 0.0f, 0.0f, null, null, null, 0.0f, -49153, -1, 2047);
            case 17:
                prefs = (ReaderPrefs) input;
                // flag is the seventh argument on the fifth line; the second mask -2097153 clears
                // bit 21.
                return ReaderPrefs.copy(prefs, null, false, false, null, false, false, null, false, false, false, false, false, false, 0,
                        0.0f, false, null, null, false, 0.0f, null, null, 0.0f, 0.0f, 0.0f,
                        0.0f, null, null, null, null, null, null, null, null, null,
                        0.0f, null, false, false, 0.0f, null, null, null, null, null,
                        null, null, 0, 0, null, false, flag, null,
                        false, false, false, false, false, false, null, null, null, null, false, 0.0f, false, false, 0.0f, 0.0f, null, null, null, 0.0f, -1, -2097153, 2047);
            // Modes 18 to 26 delegate to private helpers that read this.flag themselves. They take
            // the same ReaderPrefs input, so any other input type also throws ClassCastException
            // there.
            case 18:
                return this.applyPrimaryStyle(input);
            case 19:
                return this.applySecondaryStyle(input);
            case 20:
                return this.applyTertiaryStyle(input);
            case 21:
                return this.applyQuaternaryStyle(input);
            case 22:
                return this.applyQuinaryStyle(input);
            case 23:
                return this.applySenaryStyle(input);
            case 24:
                return this.applySeptenaryStyle(input);
            // Mode 25 goes to applyNonaryStyle and mode 26 to applyOctonaryStyle, out of the
            // naming order of the other helpers.
            case 25:
                return this.applyNonaryStyle(input);
            case 26:
                return this.applyOctonaryStyle(input);
            // Every mode not matched above lands here, which covers 27 to 127 and all negative
            // bytes.
            default:
                // flag is in the twelfth slot, and the first mask -4097 clears bit 12.
                prefs = (ReaderPrefs) input;
                return ReaderPrefs.copy(prefs, null, false, false, null, false, false, null, false, false, false, flag, false, false, 0,
                        0.0f, false, null, null, false, 0.0f, null, null, 0.0f, 0.0f, 0.0f,
                        0.0f, null, null, null, null, null, null, null, null, null,
                        0.0f, null, false, false, 0.0f, null, null, null, null, null,
                        null, null, 0, 0, null, false, false, null,
                        false, false, false, false, false, false, null, null, null, null, false, 0.0f, false, false, 0.0f, 0.0f, null, null, null, 0.0f, -4097, -1, 2047);
        }
    }

    /**
     * The functions below each replace one further preference with the flag
     */
    private final Object applyPrimaryStyle(Object input) {
        // Casts, then copies with flag on the last line; only the third mask changes, to 2045,
        // which is 2047 with bit 1 cleared.
        ReaderPrefs reader = (ReaderPrefs) input;
        return ReaderPrefs.copy(reader, null, false, false, null, false, false, null, false, false, false, false, false, false, 0,
                0.0f, false, null, null, false, 0.0f, null, null, 0.0f, 0.0f, 0.0f,
                0.0f, null, null, null, null, null, null, null, null, null,
                0.0f, null, false, false, 0.0f, null, null, null, null, null,
                null, null, 0, 0, null, false, false, null,
                false, false, false, false, false, false, null, null, null, null, this.flag, 0.0f, false, false, 0.0f, 0.0f, null, null, null, 0.0f, -1, -1, 2045
        );
    }

    private final Object applySecondaryStyle(Object input) {
        // flag is in the eighth slot, and the first mask -513 clears bit 9.
        ReaderPrefs reader = (ReaderPrefs) input;
        return ReaderPrefs.copy(reader, null, false, false, null, false, false, null, this.flag, false, false, false, false, false, 0,
                0.0f, false, null, null, false, 0.0f, null, null, 0.0f, 0.0f, 0.0f,
                0.0f, null, null, null, null, null, null, null, null, null,
                0.0f, null, false, false, 0.0f, null, null, null, null, null,
                null, null, 0, 0, null, false, false, null,
                false, false, false, false, false, false, null, null, null, null, false, 0.0f, false, false, 0.0f, 0.0f, null, null, null, 0.0f, -513, -1, 2047);
    }

    private final Object applyTertiaryStyle(Object input) {
        // flag opens the last line of arguments; the second mask -8388609 clears bit 23.
        ReaderPrefs reader = (ReaderPrefs) input;
        return ReaderPrefs.copy(reader, null, false, false, null, false, false, null, false, false, false, false, false, false, 0,
                0.0f, false, null, null, false, 0.0f, null, null, 0.0f, 0.0f, 0.0f,
                0.0f, null, null, null, null, null, null, null, null, null,
                0.0f, null, false, false, 0.0f, null, null, null, null, null,
                null, null, 0, 0, null, false, false, null,
                this.flag, false, false, false, false, false, null, null, null, null, false, 0.0f, false, false, 0.0f, 0.0f, null, null, null, 0.0f, -1, -8388609, 2047
        );
    }

    private final Object applyQuaternaryStyle(Object input) {
        // flag is the fourth of the six booleans that open the last line; the second mask
        // -67108865 clears bit 26.
        ReaderPrefs reader = (ReaderPrefs) input;
        return ReaderPrefs.copy(reader, null, false, false, null, false, false, null, false, false, false, false, false, false, 0,
                0.0f, false, null, null, false, 0.0f, null, null, 0.0f, 0.0f, 0.0f,
                0.0f, null, null, null, null, null, null, null, null, null,
                0.0f, null, false, false, 0.0f, null, null, null, null, null,
                null, null, 0, 0, null, false, false, null,
                false, false, false, this.flag, false, false, null, null, null, null, false, 0.0f, false, false, 0.0f, 0.0f, null, null, null, 0.0f, -1, -67108865, 2047);
    }

    private final Object applyQuinaryStyle(Object input) {
        // flag is in the thirteenth slot, and the first mask -8193 clears bit 13.
        ReaderPrefs reader = (ReaderPrefs) input;
        return ReaderPrefs.copy(reader, null, false, false, null, false, false, null, false, false, false, false, this.flag, false, 0,
                0.0f, false, null, null, false, 0.0f, null, null, 0.0f, 0.0f, 0.0f,
                0.0f, null, null, null, null, null, null, null, null, null,
                0.0f, null, false, false, 0.0f, null, null, null, null, null,
                null, null, 0, 0, null, false, false, null,
                false, false, false, false, false, false, null, null, null, null, false, 0.0f, false, false, 0.0f, 0.0f, null, null, null, 0.0f, -8193, -1, 2047);
    }

    private final Object applySenaryStyle(Object input) {
        // flag is the fifth of the six booleans that open the last line; the second mask
        // -134217729 clears bit 27.
        ReaderPrefs reader = (ReaderPrefs) input;
        return ReaderPrefs.copy(reader, null, false, false, null, false, false, null, false, false, false, false, false, false, 0,
                0.0f, false, null, null, false, 0.0f, null, null, 0.0f, 0.0f, 0.0f,
                0.0f, null, null, null, null, null, null, null, null, null,
                0.0f, null, false, false, 0.0f, null, null, null, null, null,
                null, null, 0, 0, null, false, false, null,
                false, false, false, false, this.flag, false, null, null, null, null, false, 0.0f, false, false, 0.0f, 0.0f, null, null, null, 0.0f, -1, -134217729, 2047);
    }

    private final Object applySeptenaryStyle(Object input) {
        // flag is near the end of the last line; the third mask 2039 is 2047 with bit 3 cleared,
        // and the first two masks stay at -1.
        ReaderPrefs reader = (ReaderPrefs) input;
        return ReaderPrefs.copy(reader, null, false, false, null, false, false, null, false, false, false, false, false, false, 0,
                0.0f, false, null, null, false, 0.0f, null, null, 0.0f, 0.0f, 0.0f,
                0.0f, null, null, null, null, null, null, null, null, null,
                0.0f, null, false, false, 0.0f, null, null, null, null, null,
                null, null, 0, 0, null, false, false, null,
                false, false, false, false, false, false, null, null, null, null, false, 0.0f, this.flag, false, 0.0f, 0.0f, null, null, null, 0.0f, -1, -1,
                2039);
    }

    private final Object applyOctonaryStyle(Object input) {
        // flag is the second argument on the second line; the first mask -131073 clears bit 17.
        ReaderPrefs reader = (ReaderPrefs) input;
        return ReaderPrefs.copy(reader, null, false, false, null, false, false, null, false, false, false, false, false, false, 0,
                0.0f, this.flag, null, null, false, 0.0f, null, null, 0.0f, 0.0f, 0.0f,
                0.0f, null, null, null, null, null, null, null, null, null,
                0.0f, null, false, false, 0.0f, null, null, null, null, null,
                null, null, 0, 0, null, false, false, null,
                false, false, false, false, false, false, null, null, null, null, false, 0.0f, false, false, 0.0f, 0.0f, null, null, null, 0.0f, -131073, -1, 2047);
    }

    private final Object applyNonaryStyle(Object input) {
        // flag is in the ninth slot, and the first mask -1025 clears bit 10.
        ReaderPrefs reader = (ReaderPrefs) input;
        return ReaderPrefs.copy(reader, null, false, false, null, false, false, null, false, this.flag, false, false, false, false, 0,
                0.0f, false, null, null, false, 0.0f, null, null, 0.0f, 0.0f, 0.0f,
                0.0f, null, null, null, null, null, null, null, null, null,
                0.0f, null, false, false, 0.0f, null, null, null, null, null,
                null, null, 0, 0, null, false, false, null,
                false, false, false, false, false, false, null, null, null, null, false, 0.0f, false, false, 0.0f, 0.0f, null, null, null, 0.0f, -1025, -1, 2047);
    }


}
