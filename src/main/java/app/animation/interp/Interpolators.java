/*
 * Supplies easing curves as TimeInterpolator instances: an identity curve and a bounce pair, where
 * BOUNCE_IN mirrors BOUNCE_OUT by evaluating it at 1 - input and flipping the result, so both
 * start at 0 and end at 1.
 */
package app.animation.interp;

import android.animation.TimeInterpolator;

public class Interpolators {

  public static interface EasingFunction extends TimeInterpolator {}

  public static final EasingFunction LINEAR = new EasingFunction() {
    public float getInterpolation(float input) {
      return input;
    }
  };

  public static final EasingFunction BOUNCE_IN = new EasingFunction() {
    public float getInterpolation(float input) {
      return 1 - BOUNCE_OUT.getInterpolation(1 - input);
    }
  };

  public static final EasingFunction BOUNCE_OUT = new EasingFunction() {
    public float getInterpolation(float input) {

      float NORMALIZED_DISTANCE = 1f / 2.75f;

      if (input < (NORMALIZED_DISTANCE)) {
        return 7.5625f * input * input;
      } else if (input < (2 * NORMALIZED_DISTANCE)) {
        // Each branch shifts input to its segment's vertex and adds a rising floor; at input 1 the
        // last branch gives 7.5625 × 0.04545456² + 0.984375 ≈ 1.
        return 7.5625f * (input -= (1.5f * NORMALIZED_DISTANCE)) * input + .75f;
      } else if (input < (2.5 * NORMALIZED_DISTANCE)) {
        return 7.5625f * (input -= 0.8181818f) * input + .9375f;
      } else {
        return 7.5625f * (input -= 0.95454544f) * input + .984375f;
      }
    }
  };
}
