/*
 * Immutable record for one activity-settings entry: an integer id and four strings for start, end,
 * serial number and key. The constructor rejects a null in any of the four strings, so the methods
 * below never meet one. equals, hashCode and toString all cover the same five fields, so two
 * instances built from equal values compare equal and hash alike.
 */
package app.listeners;

import app.helpers.ViewUtils;

import kotlin.jvm.internal.Intrinsics;

public final class ActivitySettings {
  public final int activitySettingsId;
  public final String startActivity;
  public final String endActivity;
  public final String serialNo;
  public final String keyValue;

  /**
   * The id has no range check; only the strings are validated, and each failure is reported under
   * the parameter name passed alongside it.
   */
  public ActivitySettings(int activitySettingsId, String startActivity, String endActivity, String serialNo, String keyValue) {
    Intrinsics.checkNotNullParameter(startActivity, "StartActivity");
    Intrinsics.checkNotNullParameter(endActivity, "EndActivity");
    Intrinsics.checkNotNullParameter(serialNo, "SerialNo");
    Intrinsics.checkNotNullParameter(keyValue, "KeyValue");
    this.activitySettingsId = activitySettingsId;
    this.startActivity = startActivity;
    this.endActivity = endActivity;
    this.serialNo = serialNo;
    this.keyValue = keyValue;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof ActivitySettings)) {
      return false;
    }
    ActivitySettings activitysettings = (ActivitySettings) obj;
    // The int id is compared directly, and the four strings are compared by value in constructor
    // order; the first mismatch returns false.
    if (this.activitySettingsId != activitysettings.activitySettingsId) {
      return false;
    }
    if (!Intrinsics.areEqual(this.startActivity, activitysettings.startActivity)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.endActivity, activitysettings.endActivity)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.serialNo, activitysettings.serialNo)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.keyValue, activitysettings.keyValue)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // The fields are folded from the inside out: id*31 is combined with startActivity, then
    // endActivity, then serialNo, and keyValue's hash is added last. The int arithmetic wraps on
    // overflow instead of failing.
    return this.keyValue.hashCode() + ViewUtils.hashCombine(this.serialNo, ViewUtils.hashCombine(this.endActivity, ViewUtils.hashCombine(this.startActivity, this.activitySettingsId * 31, 31), 31), 31);
  }

  @Override
  public String toString() {
    // The labels repeat the constructor's parameter names, and keyValue is passed together with
    // the closing ')' to finish the text.
    StringBuilder startActivitysStringBuilder = ViewUtils.startBuilder("ActivitySettings(ActivitySettingsID=");
    startActivitysStringBuilder.append(this.activitySettingsId);
    startActivitysStringBuilder.append(", StartActivity=").append(this.startActivity);
    startActivitysStringBuilder.append(", EndActivity=").append(this.endActivity);
    startActivitysStringBuilder.append(", SerialNo=").append(this.serialNo);
    startActivitysStringBuilder.append(", KeyValue=");
    return ViewUtils.appendCharAndBuild(startActivitysStringBuilder, this.keyValue, ')');
  }
}
