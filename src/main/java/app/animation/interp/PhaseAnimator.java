package app.animation.interp;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.util.Property;

/** Builds animators that drive a phaseY property from 0 to 1. */
public class PhaseAnimator {

  public ValueAnimator.AnimatorUpdateListener updateListener;

  private float phaseY = 1f;

  private static final Property<PhaseAnimator, Float> PHASE_Y =
      new Property<PhaseAnimator, Float>(Float.class, "phaseY") {
        @Override
        public Float get(PhaseAnimator object) {
          return object.phaseY;
        }

        @Override
        public void set(PhaseAnimator object, Float value) {
          object.phaseY = value;
        }
      };

  public PhaseAnimator(ValueAnimator.AnimatorUpdateListener listener) {
    this.updateListener = listener;
  }

  /** Gets the object animator to animate the interval from 0..1 */
  public final ObjectAnimator createPhaseAnimator(int durationArcX, Interpolators.EasingFunction easing) {

    // phaseY is written through the PHASE_Y property on this object.
    ObjectAnimator phaseAnimator = ObjectAnimator.ofFloat(this, PHASE_Y, 0f, 1f);
    if (updateListener != null) {
      phaseAnimator.addUpdateListener(updateListener);
    }
    phaseAnimator.setInterpolator(easing);
    // Duration is in milliseconds; a negative value throws IllegalArgumentException.
    phaseAnimator.setDuration(durationArcX);

    return phaseAnimator;
  }
}
