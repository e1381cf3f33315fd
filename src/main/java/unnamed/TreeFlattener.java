/*
 * Flattens a tree of nodes into reading order. collectNodes gathers the nodes that pass the
 * filters and sets aside the flattened children of merged nodes. flattenNodes groups the gathered
 * nodes into rows by vertical overlap, orders the rows and the nodes within each row by layout
 * direction, and sorts the result by property. It then splices each merged node's children back in
 * after that node.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

public abstract class TreeFlattener {
    public static final Comparator[] comparators;

    public static final MergeStrategy defaultComparator;

    public static final void collectNodes(final TreeNode node, final ArrayList result, final Filter primary, final Filter secondary, final NodeMap modifiedChildren) {
        Object mergeValue = node.properties.values.get(PropertyKeys.KEY);
        // A missing merge property counts as false.
        boolean merged = (Boolean) (mergeValue == null ? Boolean.FALSE : mergeValue);

        // A merged node skips the secondary filter but must still pass the primary one to be kept.
        if(merged || ((Boolean)secondary.test(node)).booleanValue()) {
            if((Boolean)primary.test(node)) {
                result.add(node);
            }
        }

        // A merged node's subtree is flattened separately and stored under its key rather than
        // added to result; flattenNodes splices it back in later.
        if(merged) {
            modifiedChildren.put(node.key, TreeFlattener.flattenNodes(node, primary, secondary, TreeNode.getChildren(7, node)));
            return;
        }

        List children = TreeNode.getChildren(7, node);
        int index = 0;
        for(int size = children.size(); index < size; ++index) {
            TreeFlattener.collectNodes(((TreeNode)children.get(index)), result, primary, secondary, modifiedChildren);
        }
    }

    public static final ArrayList flattenNodes(final TreeNode node, final Filter primary, final Filter secondary, final List nodes) {
        NodeMap emptyMap = NodeMap.EMPTY;
        NodeMap modifiedChildren = new NodeMap();
        ArrayList result = new ArrayList();
        int index = 0;
        int nodeCount = nodes.size();
        while(index < nodeCount) {
            TreeFlattener.collectNodes(((TreeNode)nodes.get(index)), result, primary, secondary, modifiedChildren);
            ++index;
        }

        int rtl = node.owner.direction == LayoutDirection.Rtl ? 1 : 0;
        ArrayList rows = new ArrayList(result.size() / 2);
        int resultCount = result.size();
        // Nodes whose vertical bounds overlap an existing row join that row
        nextNode:
        for(int ix = 0; ix < resultCount; ++ix) {
            TreeNode current = (TreeNode)result.get(ix);
            // The first node always opens a new row.
            if(ix != 0) {
                float top = current.bounds().top;
                float bottom = current.bounds().bottom;
                boolean empty = top >= bottom;
                int rowCount = rows.size();
                for(int rowIndex = 0; rowIndex < rowCount; ++rowIndex) {
                    Message rowBounds = ((Message)((ByteArrayHolder)rows.get(rowIndex)).first);
                    float rowTop = rowBounds.top;
                    float rowBottom = rowBounds.bottom;
                    // Overlap must be strict, and empty spans never join: a row spanning 0 to 10
                    // joined by a node spanning 5 to 15 narrows to 5 to 10, while a node spanning
                    // 10 to 20 starts its own row.
                    if(!empty && !(rowTop >= rowBottom) && (Math.max(top, rowTop) < Math.min(bottom, rowBottom))) {
                        Message joined = new Message(Math.max(rowBounds.left, 0.0F), Math.max(rowBounds.top, top), Math.min(rowBounds.right, Float.POSITIVE_INFINITY), Math.min(rowBottom, bottom));
                        rows.set(rowIndex, new ByteArrayHolder(joined, ((ByteArrayHolder)rows.get(rowIndex)).second));
                        ((List)((ByteArrayHolder)rows.get(rowIndex)).second).add(current);
                        continue nextNode;
                    }
                }
            }

            Message currentBounds = current.bounds();
            rows.add(new ByteArrayHolder(currentBounds, ActivityContract.listOf(new TreeNode[]{current})));
        }

        Lists.sort(rows, EntryCopier.ROW_ORDER);
        ArrayList mergedList = new ArrayList();
        // RTL gives index 0 and LTR gives index 1, matching the RTL and LTR orders placed in those
        // slots at class load.
        Comparator comparator = TreeFlattener.comparators[rtl ^ 1];

        int ix = 0;
        for(int size = rows.size(); ix < size; ++ix) {
            ByteArrayHolder row = (ByteArrayHolder)rows.get(ix);
            Lists.sort(((List)row.second), comparator);
            mergedList.addAll(((Collection)row.second));
        }

        Comparator comperator = new StrategyComparator(TreeFlattener.defaultComparator, (byte) 3);
        Lists.sort(mergedList, comperator);
        int k = 0;
        while(k <= mergedList.size() - 1) {
            // A node with set-aside children loses its own entry when it fails the secondary
            // filter; the children are inserted at that place, and k skips past them so they are
            // not spliced again. For example, [A, B], where A keeps its entry and has children c1
            // and c2, becomes [A, c1, c2, B].
            List nodeList = (List)modifiedChildren.get(((TreeNode)mergedList.get(k)).key);

            if(nodeList != null) {
                if(!((Boolean)secondary.test(mergedList.get(k))).booleanValue()) {
                    mergedList.remove(k);
                } else {
                    ++k;
                }
                mergedList.addAll(k, nodeList);
                k += nodeList.size();
                continue;
            }

            ++k;
        }

        return mergedList;
    }

    static {
        Comparator[] array = new Comparator[2];
        for(int ix = 0; ix < 2; ++ix) {
            EntryCopier order = ix == 0 ? EntryCopier.RTL_ORDER : EntryCopier.LTR_ORDER;
            ComparatorWrapper wrapper = new ComparatorWrapper(order);
            array[ix] = new ComparatorWrapper(wrapper, (byte) 3);
        }

        comparators = array;
        defaultComparator = MergeStrategy.COMPARE_BY_PROPERTY;
    }
}
