// Stand-in for the specification package com.oocourse.specs3.models, which no registry serves:
// written from the calls that MyRailwaySystem makes.
package com.oocourse.specs3.models;

public class NodeIdNotFoundException extends Exception {
    public NodeIdNotFoundException(int nodeId) {
        super("node " + nodeId + " not found");
    }
}
