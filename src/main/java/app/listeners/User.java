/*
 * Immutable user record of id, name, password and type, with value equality over all four fields.
 * equals checks them in that order and stops at the first mismatch; hashCode folds the same four
 * fields with a multiplier of 31.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;

public final class User {
    public final int userId;
    public final String userName;
    public final String userPass;
    public final String userType;

    public User(int userId, String userName, String userPass, String userType) {
        this.userId = userId;
        this.userName = userName;
        this.userPass = userPass;
        this.userType = userType;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof User)) {
            return false;
        } else {
            User other2 = (User)other;
            // Comparing the int id first avoids the string comparisons whenever the ids already
            // differ.
            if (userId != other2.userId) {
                return false;
            } else if (!Intrinsics.areEqual(userName, other2.userName)) {
                return false;
            } else if (!Intrinsics.areEqual(userPass, other2.userPass)) {
                return false;
            } else {
                return Intrinsics.areEqual(userType, other2.userType);
            }
        }
    }

    @Override
    public int hashCode() {
        // The steps below expand to ((id * 31 + h(name)) * 31 + h(pass)) * 31 + h(type). For id 1
        // and string hashes 1, 2, 3: 32 * 31 = 992, plus 2 is 994, times 31 is 30814, plus 3 is
        // 30817. All three strings must be non-null.
        int result = userId * 31;
        result = userName.hashCode() + result;
        result = (result * 31 + userPass.hashCode()) * 31;
        return userType.hashCode() + result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("User(UserID=").append(userId);
        builder.append(", UserName=").append(userName);
        builder.append(", UserPass=").append(userPass);
        builder.append(", UserType=").append(userType);
        builder.append(')');
        CharSequence sb = (CharSequence)builder;
        return sb.toString();
    }
}
