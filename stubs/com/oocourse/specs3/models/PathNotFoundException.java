// Stand-in for the specification package com.oocourse.specs3.models, which no registry serves:
// written from the calls that MyRailwaySystem makes.
package com.oocourse.specs3.models;

import java.util.ArrayList;

public class PathNotFoundException extends Exception {
    public PathNotFoundException(Path path) {
        super("path " + nodesOf(path) + " not found");
    }

    private static String nodesOf(Path path) {
        if (path == null) {
            return "null";
        }
        ArrayList<Integer> nodes = new ArrayList<Integer>();
        for (Integer node : path) {
            nodes.add(node);
        }
        return nodes.toString();
    }
}
