// Stand-in for the specification package com.oocourse.specs3.models, which no registry serves:
// written from the calls that MyRailwaySystem makes.
package com.oocourse.specs3.models;

public class NodeNotConnectedException extends Exception {
    public NodeNotConnectedException(int fromNodeId, int toNodeId) {
        super("node " + fromNodeId + " and node " + toNodeId + " are not connected");
    }
}
