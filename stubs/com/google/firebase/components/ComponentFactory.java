// Stand-in for Firebase's ComponentFactory (com.google.firebase.components): makes a component's
// instance from the container the Firebase runtime hands in.
package com.google.firebase.components;

public interface ComponentFactory {
    Object create(ComponentContainer container);
}
