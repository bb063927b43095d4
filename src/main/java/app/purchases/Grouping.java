/*
 * Holds an immutable pair of an int id and a non-null name, with equals, hashCode and toString all
 * built from both fields.
 */
package app.purchases;

import kotlin.jvm.internal.Intrinsics;
import app.helpers.ViewUtils;

public final class Grouping {

    public final int groupingId;
    public final String groupingName;

    public Grouping(int groupingId, String grouping_name) {
        Intrinsics.checkNotNullParameter(grouping_name, "grouping_name");
        this.groupingId = groupingId;
        this.groupingName = grouping_name;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj instanceof Grouping) {
            Grouping that = (Grouping) obj;
            if (this.groupingId != that.groupingId) {
                return false;
            }
            return Intrinsics.areEqual(this.groupingName, that.groupingName);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        int result = this.groupingId;
        // Standard 31-multiplier combination: id 2 with name "A" (hash 65) gives 2 * 31 + 65 =
        // 127.
        result = result * 31 + this.groupingName.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // Prints grouping(grouping_id=..., grouping_name=...) using the parameter names as labels.
        return ViewUtils.appendCharAndBuild(ViewUtils.startBuilder("grouping(grouping_id=").append(this.groupingId).append(", grouping_name="), this.groupingName, ')');
    }


}
