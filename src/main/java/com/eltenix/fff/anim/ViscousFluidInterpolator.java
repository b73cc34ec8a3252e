/*
 * Maps animation progress 0..1 to a curve that starts slowly, speeds up, then eases out
 * exponentially, scaled so that an input of 1 ends at about 1.
 */
package com.eltenix.fff.anim;

import android.view.animation.Interpolator;

/**
 * - [类] - 粘性流体插值器: 先加速,后以指数衰减的方式减速
 */
public class ViscousFluidInterpolator implements Interpolator {
    /* 粘性强度 */
    private static final float VISCOUS_FLUID_SCALE = 8.0f;
    /* 使 f(1) = 1 */
    private static final float VISCOUS_FLUID_NORMALIZE;
    /* 使 f(0) = 0 */
    private static final float VISCOUS_FLUID_OFFSET;

    static {
        VISCOUS_FLUID_NORMALIZE = 1.0f / viscousFluid(1.0f);
        VISCOUS_FLUID_OFFSET = 1.0f - VISCOUS_FLUID_NORMALIZE * viscousFluid(1.0f);
    }

    private static float viscousFluid(float x) {
        x *= VISCOUS_FLUID_SCALE;
        // Inputs below 1/8 (x < 1 after scaling) take the slow start. Both branches give 1/e at x
        // = 1, which is input 0.125, so the curve is continuous.
        if (x < 1.0f) {
            x -= (1.0f - (float) Math.exp(-x));
        } else {
            float start = 0.36787944117f;   // 1/e == exp(-1)
            x = 1.0f - (float) Math.exp(1.0f - x);
            x = start + x * (1.0f - start);
        }
        return x;
    }

    @Override
    public float getInterpolation(float input) {
        final float interpolated = VISCOUS_FLUID_NORMALIZE * viscousFluid(input);
        if (interpolated > 0) {
            return interpolated + VISCOUS_FLUID_OFFSET;
        }
        return interpolated;
    }
}
