/*
 * Interface that declares abstract float, int and long accessors and mutators, plus methods taking
 * or returning Matrix, Outline and other types. h is the only method with a body and returns true
 * unless overridden. The constant a is shared by all implementers and bound to
 * BangumiSubjectApi.layerDefault.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Outline;

public interface gr1 {
    BangumiSubjectApi a = BangumiSubjectApi.layerDefault;

    default boolean h() {
        return true;
    }

    void A(long p0);

    float B();

    float C();

    void D(boolean p0);

    float E();

    void F(tv0 p0, e72 p1, fr1 p2, d5 p3);

    void G(int p0);

    void H(long p0);

    Matrix I();

    float J();

    float K();

    int L();

    float a();

    void b(float p0);

    void c(float p0);

    void d(float p0);

    void e(f34 p0);

    void f();

    void g(float p0);

    void i(float p0);

    void j(float p0);

    void k(float p0);

    void l(float p0);

    void m(float p0);

    float n();

    void o(float p0);

    f34 p();

    void q(Outline p0, long p1);

    void r(l80 p0);

    int s();

    void t(int p0, int p1, long p2);

    float u();

    float v();

    void w(long p0);

    long x();

    float y();

    long z();
}
