// Stand-in for the specification package com.oocourse.specs3.models, which no registry serves:
// written from the calls that MyPath and MyRailwaySystem make.
package com.oocourse.specs3.models;

public interface Path extends Iterable<Integer>, Comparable<Path> {
    int size();

    int getNode(int index);

    boolean containsNode(int node);

    int getDistinctNodeCount();

    boolean isValid();

    int getUnpleasantValue(int nodeId);
}
