package com.google.firebase.messaging;

// Stand-in for Hilt's generated view model component builder: the application (b) and retained (c)
// components it was made with, then the SavedStateHandle (d) and lifecycle (e) of one view model.
public final class w_2 implements components.ViewModelFactoryComponent {
    public final Object b;

    public final Object c;

    public Object d;

    public Object e;

    public w_2(Object b, Object c) {
        this.b = b;
        this.c = c;
    }
}
