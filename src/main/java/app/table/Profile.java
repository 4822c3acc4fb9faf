package app.table;

import a.h.*;

/**
 * A named set of edge components, one per component class (see ProfileRegistry).
 */
class Profile {
    final String name;

    e3 e3Component;
    gr grComponent;
    bv bvComponent;
    fZ fZComponent;
    hn hnComponent;
    fR pathCalculator;
    kY kYComponent;
    kE kEComponent;
    gG gGComponent;
    hO hOComponent;
    bn bendHandler;
    cB cBComponent;
    bH bHComponent;
    jP jPComponent;
    hj hjComponent;
    aL aLComponent;

    Profile(String name) {
        this.name = name;
    }
}
