// Stand-in for com.futuremind.recyclerfastscroll:fastscroll 0.2.5 (not served): how a handle or
// bubble view reacts to the scroller's events.
package com.futuremind.recyclerviewfastscroll.viewprovider;

public interface ViewBehavior {
    void onHandleGrabbed();
    void onHandleReleased();
    void onScrollStarted();
    void onScrollFinished();
}
