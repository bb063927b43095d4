package app.animation.interp;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;

/** Builds animators that drive a phaseY property from 0 to 1. */
public class PhaseAnimator {

  public ValueAnimator.AnimatorUpdateListener updateListener;

  public PhaseAnimator(ValueAnimator.AnimatorUpdateListener listener) {
    this.updateListener = listener;
  }

  /** Gets the object animator to animate the interval from 0..1 */
  public final ObjectAnimator createPhaseAnimator(int durationArcX, Interpolators.EasingFunction easing) {

    // "phaseY" is resolved at runtime to a setPhaseY setter on this object, so renaming it breaks
    // the animation.
    ObjectAnimator phaseAnimator = ObjectAnimator.ofFloat(this, "phaseY", 0f, 1f);
    phaseAnimator.setInterpolator(easing);
    // Duration is in milliseconds; a negative value throws IllegalArgumentException.
    phaseAnimator.setDuration(durationArcX);

    return phaseAnimator;
  }
}
