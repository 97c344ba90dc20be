// Stand-in for the specification package com.oocourse.specs3.models, which no registry serves:
// written from the calls that MyRailwaySystem makes.
package com.oocourse.specs3.models;

public class PathIdNotFoundException extends Exception {
    public PathIdNotFoundException(int pathId) {
        super("path id " + pathId + " not found");
    }
}
