/*
 * Composable bodies for an error report, chosen by kind: 0 an icon button, 1 a title line, 2 the
 * main message column, and any other kind the scrollable detail text that kind 2 nests. Each
 * branch skips its work when the low two bits of the flags equal 2 and the composer reports it may
 * skip.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.ui.unit.Density;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.ui.text.font.FontFamily;

public final class DiagnosticContent implements Function2 {
	public final byte kind;
	public final Report report;
	public DiagnosticContent(Report report2, byte b) {
		this.kind = b;
		this.report = report2;
	}
	@Override
	public final Object invoke(Object obj, Object obj2) {
		Composer composer = (Composer) obj;
		int flags = ((Integer) obj2).intValue();
		Unit unit = Unit.INSTANCE;
		Report report = this.report;
		int i = this.kind;
		switch (i) {
			case 0:
			    if ((3 & flags) != 2 || !composer.getSkipping()) {
		            boolean changed = composer.changed(report);
		            Object remembered = composer.rememberedValue();
		            // The click action is rebuilt only when the report differs from the last
		            // composition or nothing has been remembered yet (the EMPTY sentinel), so one
		            // instance is reused across recompositions.
		            if (changed || remembered == Colors.EMPTY) {
		                remembered = new CacheRemovalAction(report, (byte) 1);
		                composer.updateRememberedValue(remembered);
		            }
		            FlagFactory.iconButton((NoArgAction) remembered, null, false, null, null, null, ContentHost.iconContent, composer, 805306368, 510);
		        } else {
		            composer.skipToGroupEnd();
		        }
			    break;
		   case 1:
		       if ((flags & 3) == 2 && composer.getSkipping()) {
				   composer.skipToGroupEnd();
			   } else {
				   // The title is the report's protocol followed by a fixed suffix.
				   SearchViewHost.text(FloatHelper.concat(report.protocol, " 操作失败"), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
			   }
			   break;
		   case 2:
			   if ((flags & 3) != 2 || !composer.getSkipping()) {
				   // Emits a layout node by hand: measure policy and locals are set first, then
				   // the key hash, then the materialized modifier, and endNode closes it after its
				   // children.
				   androidx.compose.ui.layout.MeasurePolicy measurePolicy = BoxMeasure.measurePolicy(ComposeUtils2.layoutCache, Alignments.horizontalBiasStart, composer, 0);
				   int keyHash = composer.getCompoundKeyHash();
				   androidx.compose.runtime.CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
				   Modifier.Companion noOpModifier = Modifier.Companion;
				   Modifier modifier = FutureFactory.materialize(composer, noOpModifier);
				   Applier applier = ComposeNode.nodeFactory;
				   composer.startReusableNode();
				   // A node is created only on first insertion; on recomposition the existing node
				   // is reused.
				   if (composer.getInserting()) {
					   composer.createNode(applier);
				   } else {
					   composer.useNode();
				   }
				   ComposeSetter.set(composer, ComposeNode.setMeasurePolicy, measurePolicy);
				   ComposeSetter.set(composer, ComposeNode.setLocals, locals);
				   Function2 composeKey = ComposeNode.setCompositeKeyHash;
				   // The key hash is written only when inserting or when the remembered value
				   // differs from it.
				   if (composer.getInserting() || !SharedUtils.objectsEqualNullSafe(composer.rememberedValue(), keyHash)) {
					   Lerp.applyKeyHash(keyHash, composer, keyHash, composeKey);
				   }
				   ComposeSetter.set(composer, ComposeNode.setModifier, modifier);
				   String str = report.operation;
				   int repeated = report.repeated;
				   SearchViewHost.text("操作：" + str + "\n" + report.summary, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer.consume(MaterialLocals.typography()).getBodyMedium(), composer, 0, 0, 65534);
				   // The repeat line appears only for counts above 1; both branches open a replace
				   // group with distinct keys, so the slot table stays consistent when the count
				   // crosses that threshold.
				   if (repeated > 1) {
					   composer.startReplaceGroup(-7735101);
					   long color = composer.consume(LocalContentColor.contextKey).subtleColor;
					   SearchViewHost.text("同类错误已重复 " + repeated + " 次", androidx.compose.foundation.layout.a.o(noOpModifier, 0.0f, 6.0f, 0.0f, 0.0f, 13), color, MathUtils.sp(12), null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3120, 0, 131056);
					   composer.endReplaceGroup();
				   } else {
					   composer.startReplaceGroup(-7450645);
					   composer.endReplaceGroup();
				   }
				   SearchViewHost.text("下方诊断已自动隐藏密码、认证头和 URL 查询参数；仍可能包含服务器地址与文件路径，请确认后再发送。", androidx.compose.foundation.layout.a.o(noOpModifier, 0.0f, 10.0f, 0.0f, 0.0f, 13), composer.consume(LocalContentColor.contextKey).mutedColor, MathUtils.sp(12), null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3126, 0, 131056);
				   // The detail text comes from a remembered lambda wrapping a kind 3 instance of
				   // this class for the same report.
				   BookCoverUi.HeaderContainer(null, ComposableLambdas.rememberLambda(-670687974, new DiagnosticContent(report, (byte) 3), composer), composer, 48);
				   composer.endNode();
			   } else {
				   composer.skipToGroupEnd();
			   }
			   break;
		   default:
			   if ((3 & flags) == 2 && composer.getSkipping()) {
				   composer.skipToGroupEnd();
			   } else {
				   String str2 = report.detail;
				   // Detail is shown in 10sp monospace inside a scrollable area whose scroll state
				   // is remembered across recompositions.
				   Modifier scrollTarget = androidx.compose.foundation.layout.d.j(androidx.compose.foundation.layout.a.o(Modifier.Companion, 0.0f, 8.0f, 0.0f, 0.0f, 13), 0.0f, 280.0f, 1);
				   SearchViewHost.text(str2, MathUtils.scroll(scrollTarget, MathUtils.rememberScroll(composer)), 0L, MathUtils.sp(10), null, null, FontFamily.Companion.getMonospace(), 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 130996);
			   }
			   break;
		}
		return unit;
	}
}
