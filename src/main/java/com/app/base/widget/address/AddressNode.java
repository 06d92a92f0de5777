/*
 * Tree node for address data, with each node carrying its info and its child nodes.
 */
package com.app.base.widget.address;

import java.util.List;

interface AddressNode {

    NodeInfo getInfo();

    List<AddressNode> getChildren();

    class NodeInfo {

    }
}
