package unnamed

/*
 * Copy of compose-ui internals (VelocityTracker: polyFitLeastSquares and its dot product; addPointerInputChange with the 40 ms stop assumption),
 * moved unchanged out of the merged AppUtils.kt (nothing in the app calls it). The real library is
 * used; this stays out of the build.
 */
object VelocityTrackerCopy {
  /**
   * Least-squares fit of at most degree two, so one sample gives a constant and two give a line.
   * Gram-Schmidt builds an orthonormal basis, and gramMatrix is upper triangular, so back
   * substitution solves for the coefficients. outCoeffs receives polyDegree + 1 values in
   * ascending power; higher entries are untouched. Example: (0,1) and (1,3) give 1 and 2.
   */
  @JvmStatic
  public fun fitPolynomial(xSamples: FloatArray, ySamples: FloatArray, sampleCount: Int, outCoeffs: FloatArray) {
    if (sampleCount == 0) {
      pk.T("At least one point must be provided")
    }
    val polyDegree = minOf(2, sampleCount - 1)
    val basisSize = polyDegree + 1

    // Step 1: Create the basis matrix X  basisMatrix[term][sampleIndex]
    val basisMatrix = Array(basisSize) { FloatArray(sampleCount) }

    // Step 2: Fill basis matrix: basisMatrix[j] = x^j
    // Each row j contains x^j for every sample index
    for (sampleIndex in 0 until sampleCount) {
      basisMatrix[0][sampleIndex] = 1f // x^0 = 1
      for (termIndex in 1 until basisSize) {
        basisMatrix[termIndex][sampleIndex] = basisMatrix[termIndex - 1][sampleIndex] * xSamples[sampleIndex]
      }
    }

    // Step 3: Prepare orthonormal basis matrix for Gram-Schmidt method
    // Represent each basis vector as a contiguous array for fast dot products
    val orthonormalBasis = Array(basisSize) { FloatArray(sampleCount) }

    // Also store Gram matrix of projection coefficients for least-squares fitting
    // gramMatrix[i][j] stores dot( orthonormalBasis[i], basisMatrix[j] )
    val gramMatrix = Array(basisSize) { FloatArray(basisSize) }

    // Step 4: Gram-Schmidt orthonormalization
    for (basisIndex in 0 until basisSize) {

      // Take the next row (original basis vector) that needs orthonormalization
      orthonormalBasis[basisIndex].let { nextVector ->
        System.arraycopy(basisMatrix[basisIndex], 0, nextVector, 0, sampleCount)

        // Remove projections onto all previously computed orthonormal vectors
        for (previousIndex in 0 until basisIndex) {
          val projectionDot = nextVector.dotProduct(orthonormalBasis[previousIndex])

          // vector -= projectionDot * orthonormalBasis[previousIndex]
          for (k in 0 until sampleCount) {
            nextVector[k] -= projectionDot * orthonormalBasis[previousIndex][k]
          }
        }

        // Normalize nextVector
        val length = sqrt(nextVector.dotProduct(nextVector))

        // Safeguard against degenerate axes (x constant across all samples)
        val safeLength = if (length < 1e-6f) 1e-6f else length

        val invLength = if (length < 1e-6f) 0f else 1f / safeLength
        for (k in 0 until sampleCount) nextVector[k] *= invLength
      }

      // Compute gramMatrix[basisIndex][j] = dot(orthonormalBasis[basisIndex], basisMatrix[j])
      val row = gramMatrix[basisIndex]

      for (termIndex in 0 until basisSize) {
        row[termIndex] = if (termIndex >= basisIndex) {
          orthonormalBasis[basisIndex].dotProduct(basisMatrix[termIndex])
        } else {
          0f // earlier terms are orthogonal to this basis vector
        }
      }
    }

    // Step 5: Back-substitute to solve for the coefficients
    for (termIndex in polyDegree downTo 0) {
      // accumulate remaining part of dot(orthonormal[i], y) after subtracting already-computed coefficient contributions
      var accumulated = orthonormalBasis[termIndex].dotProduct(ySamples)

      val gramRow = gramMatrix[termIndex]

      // subtract contributions from coefficients already computed (coeffs[terms...n])
      for (k in basisSize - 1 downTo termIndex + 1) {
        accumulated -= gramRow[k] * outCoeffs[k]
      }

      // Solve for coefficient
      outCoeffs[termIndex] = if (gramRow[termIndex] == 0f) 0f else accumulated / gramRow[termIndex]
    }
  }

  /**
   * Iterates over the receiver's length, so other must be at least as long.
   */
  @JvmStatic
  public fun FloatArray.dotProduct(other: FloatArray): Float {
    var total = 0f
    for (i in this.indices) {
      total += this[i] * other[i]
    }
    return total
  }

  @JvmStatic
  public fun writeSegments(tracker: qg5, state: uj3) {
    if (l82.o(state)) tracker.c()
    if (!l82.q(state)) {
      state.k.orEmpty().forEach { tracker.a(it.a, it.c) }
      tracker.a(state.b, state.l)
    }
    if (l82.q(state) && state.b - tracker.c > 40L) {
      tracker.c()
    }
    // tracker.c is overwritten with state.b on every call, so the 40 check compares against the
    // previous call's value.
    tracker.c = state.b
  }
}
