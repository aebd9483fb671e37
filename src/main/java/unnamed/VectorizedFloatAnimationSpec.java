/*
 * Animates multi-dimensional values one dimension at a time, using a host object held in
 * dispatcherOrHost. getValue, getVelocity, getEndVelocity and getDuration treat the host as an
 * ItemProvider and ask the spec at each index for that dimension's result. getTargetVector and
 * getVelocityVector treat it as an ImeControllerBase and run its FlingMath calculator per
 * dimension. Each vector-returning method allocates its result once, caches it in a field, and
 * then overwrites and returns that same object on every call. Callers must copy a result if they
 * keep it past the next call.
 */
package unnamed;

/**
 * Copy of compose-animation internals: VectorizedFloatAnimationSpec (its constructor) and the
 * vectorized fling-decay spec (its constructor (Object host), getValue, getVelocity, getEndVelocity, getDuration, getTargetVector,
 * getVelocityVector), moved unchanged out of FragmentManagerState; only other copies
 * (VectorizedTargetAnimation) called them. The real library is used; this file stays out of the build.
 */
public final class VectorizedFloatAnimationSpec {
  /**
   * The host is cast to ItemProvider or to ImeControllerBase depending on which method runs.
   */
  public Object dispatcherOrHost;
  /**
   * Caches the vector returned by getValue.
   */
  public Object activeFragments;
  /**
   * Caches the vector shared by getVelocity and getVelocityVector, so a call to either overwrites
   * what the other returned.
   */
  public Object velocityCache;
  /**
   * Caches the vector shared by getEndVelocity and getTargetVector, so the end velocity and the
   * fling target overwrite each other.
   */
  public Object targetCache;

  public VectorizedFloatAnimationSpec(FloatAnimSpec spec) {
    // The FloatAnimSpec is wrapped in a UniformSpecProvider, which becomes the host in
    // dispatcherOrHost.
    this(new UniformSpecProvider(spec));
  }

  public VectorizedFloatAnimationSpec(Object host) {
    this.dispatcherOrHost = host;
  }

  @Override
  public TwoWayConverter getValue(long time, TwoWayConverter initialValue, TwoWayConverter initialVelocity, TwoWayConverter targetVelocity) {
    TwoWayConverter cached = (TwoWayConverter) this.activeFragments;
    // The first call fixes the vector's size from initialValue. Later calls loop over that cached
    // size, whatever size their inputs have.
    if (cached == null) {
      cached = initialValue.newVector();
      this.activeFragments = cached;
    }

    int size = cached.size();
    int i = 0;
    TwoWayConverter value;
    while (true) {
      value = (TwoWayConverter) this.activeFragments;
      if (i >= size) {
        break;
      }

      if (value == null) {
        Intrinsics.throwUninitializedPropertyAccessException("valueVector");
        throw null;
      }

      // Dimension i is computed only from entry i of each input vector, at the given play time in
      // nanoseconds.
      value.set(i, ((ItemProvider) this.dispatcherOrHost).get(i).getValueFromNanos(time, initialValue.get(i), initialVelocity.get(i), targetVelocity.get(i)));
      i++;
    }

    if (value == null) {
      Intrinsics.throwUninitializedPropertyAccessException("valueVector");
      throw null;
    }

    return value;
  }

  @Override
  public TwoWayConverter getVelocity(long time, TwoWayConverter initialValue, TwoWayConverter initialVelocity, TwoWayConverter targetVelocity) {
    TwoWayConverter cached = (TwoWayConverter) this.velocityCache;
    if (cached == null) {
      cached = targetVelocity.newVector();
      this.velocityCache = cached;
    }

    int size = cached.size();
    int i = 0;
    TwoWayConverter velocity;
    while (true) {
      velocity = (TwoWayConverter) this.velocityCache;
      if (i >= size) {
        break;
      }

      if (velocity == null) {
        Intrinsics.throwUninitializedPropertyAccessException("velocityVector");
        throw null;
      }

      velocity.set(i, ((ItemProvider) this.dispatcherOrHost).get(i).getVelocityFromNanos(time, initialValue.get(i), initialVelocity.get(i), targetVelocity.get(i)));
      i++;
    }

    if (velocity == null) {
      Intrinsics.throwUninitializedPropertyAccessException("velocityVector");
      throw null;
    }

    return velocity;
  }

  @Override
  public TwoWayConverter getEndVelocity(TwoWayConverter initialValue, TwoWayConverter initialVelocity, TwoWayConverter targetVelocity) {
    TwoWayConverter cached = (TwoWayConverter) this.targetCache;
    if (cached == null) {
      cached = targetVelocity.newVector();
      this.targetCache = cached;
    }

    int size = cached.size();
    int i = 0;
    TwoWayConverter endVelocity;
    while (true) {
      endVelocity = (TwoWayConverter) this.targetCache;
      if (i >= size) {
        break;
      }

      if (endVelocity == null) {
        Intrinsics.throwUninitializedPropertyAccessException("endVelocityVector");
        throw null;
      }

      endVelocity.set(i, ((ItemProvider) this.dispatcherOrHost).get(i).getEndVelocity(initialValue.get(i), initialVelocity.get(i), targetVelocity.get(i)));
      i++;
    }

    if (endVelocity == null) {
      Intrinsics.throwUninitializedPropertyAccessException("endVelocityVector");
      throw null;
    }

    return endVelocity;
  }

  @Override
  public long getDuration(TwoWayConverter initialValue, TwoWayConverter initialVelocity, TwoWayConverter targetVelocity) {
    // The duration is the longest per-dimension duration, so every dimension has finished by then.
    // For example, 300 ms and 500 ms give 500 ms. An empty vector gives 0.
    IntIterator indices = CollectionsKt.until(0, initialValue.size()).iterator();
    long duration = 0L;
    while (indices.hasNext()) {
      int index = indices.nextInt();
      duration = Math.max(duration, ((ItemProvider) this.dispatcherOrHost).get(index).getDurationNanos(initialValue.get(index), initialVelocity.get(index), targetVelocity.get(index)));
    }

    return duration;
  }

  public TwoWayConverter getTargetVector(TwoWayConverter initialValue, TwoWayConverter initialVelocity) {
    TwoWayConverter cached = (TwoWayConverter) this.targetCache;
    if (cached == null) {
      cached = initialValue.newVector();
      this.targetCache = cached;
    }

    int size = cached.size();
    int i = 0;
    TwoWayConverter target;
    while (true) {
      target = (TwoWayConverter) this.targetCache;
      if (i >= size) {
        break;
      }

      if (target == null) {
        Intrinsics.throwUninitializedPropertyAccessException("targetVector");
        throw null;
      }

      // Fling target per dimension: value + signum(velocity) * exp(rate / (rate - 1) *
      // deceleration) * friction * physicalCoefficient. A velocity of 0 has signum 0, so the
      // target equals the start value. A negative velocity moves the target below the start value.
      ImeControllerBase decay = (ImeControllerBase) this.dispatcherOrHost;
      float value = initialValue.get(i);
      float velocity = initialVelocity.get(i);
      FlingMath fling = (FlingMath) decay.calculator;
      double deceleration = fling.splineDeceleration(velocity);
      double rate = FlingConstants.DECELERATION_RATE;
      float coefficient = fling.friction * fling.physicalCoefficient;
      float distance = (float) (Math.exp(rate / (rate - 1.0) * deceleration) * coefficient);
      target.set(i, Math.signum(velocity) * distance + value);
      i++;
    }

    if (target == null) {
      Intrinsics.throwUninitializedPropertyAccessException("targetVector");
      throw null;
    }

    return target;
  }

  public TwoWayConverter getVelocityVector(long playTimeNanos, TwoWayConverter initialValue, TwoWayConverter initialVelocity) {
    TwoWayConverter cached = (TwoWayConverter) this.velocityCache;
    if (cached == null) {
      cached = initialValue.newVector();
      this.velocityCache = cached;
    }

    int size = cached.size();
    int i = 0;
    TwoWayConverter velocity;
    while (true) {
      velocity = (TwoWayConverter) this.velocityCache;
      if (i >= size) {
        break;
      }

      if (velocity == null) {
        Intrinsics.throwUninitializedPropertyAccessException("velocityVector");
        throw null;
      }

      ImeControllerBase decay = (ImeControllerBase) this.dispatcherOrHost;
      float startVelocity = initialVelocity.get(i);
      // Integer division truncates, so 16,999,999 ns becomes 16 ms.
      long playTimeMillis = playTimeNanos / 1000000L;
      FlingInfo info = ((FlingMath) decay.calculator).flingInfo(startVelocity);
      long duration = info.duration;
      // The fraction is elapsed time over fling duration. For example, 150 ms of a 300 ms fling
      // gives 0.5. A zero duration uses the end point, 1.0.
      float coefficient = FlingSpline.flingPosition(duration > 0L ? (float) playTimeMillis / duration : 1.0F).velocityCoefficient;
      // Distance over a duration in milliseconds, times 1000, gives a velocity per second. The
      // sign follows the fling's initial velocity.
      velocity.set(i, Math.signum(info.initialVelocity) * coefficient * info.distance / duration * 1000.0F);
      i++;
    }

    if (velocity == null) {
      Intrinsics.throwUninitializedPropertyAccessException("velocityVector");
      throw null;
    }

    return velocity;
  }
}
