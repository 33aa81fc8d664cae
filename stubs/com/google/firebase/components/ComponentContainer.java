// Stand-in for Firebase's ComponentContainer (com.google.firebase.components): what the Firebase
// runtime (the host) gives a factory, one instance of a type or the set of all given into a type.
package com.google.firebase.components;

import java.util.Set;

public interface ComponentContainer {
    <T> T get(Class<T> type);

    <T> Set<T> setOf(Class<T> type);
}
