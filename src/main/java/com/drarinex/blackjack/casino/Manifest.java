/*
 * Exposes the app-specific C2D_MESSAGE permission name as a compile-time constant.
 */
package com.drarinex.blackjack.casino;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.drarinex.blackjack.casino.permission.C2D_MESSAGE";
    }
}
