package com.startapp.android.publish;

/** Stand-in for the StartApp SDK's Ad; this stand-in serves none. */
public interface Ad {
}
