/**
 * Holds one value and a next link, left null unless given.
 */
class LinkedNode {
    Object value;
    LinkedQueue.LinkedNode next = null;

    LinkedNode(Object x) { value = x; }
    LinkedNode(Object x, LinkedQueue.LinkedNode n) { value = x; next = n; }
};
