// Stand-in for Firebase's Dependency (com.google.firebase.components): a type a component needs,
// either one required instance (a) or the set of all instances given into that type (setOf).
package com.google.firebase.components;

public final class Dependency {
    private final Class<?> type;
    private final boolean set;

    private Dependency(Class<?> type, boolean set) {
        this.type = type;
        this.set = set;
    }

    /** A required dependency on one instance of the type. */
    public static Dependency a(Class<?> type) {
        return new Dependency(type, false);
    }

    public static Dependency setOf(Class<?> type) {
        return new Dependency(type, true);
    }
}
