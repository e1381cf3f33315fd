package unnamed;

import java.util.ArrayList;

/**
 * Moves a later sibling group up to the current group, together with its slots and anchors, by
 * copying it into new room and then removing the old copy.
 */
public final class MoveGroupOperation extends OperationBase {

  public static final MoveGroupOperation INSTANCE = new MoveGroupOperation(1, 0, 2);

  public MoveGroupOperation(int parameters, int data, int ancillaryData) {
    super(parameters, data, ancillaryData);
  }

  /**
   * Moves the sibling group found {@code offset} groups after the current group so that it
   * starts at the current group.
   *
   * @param arguments The parameters provided to the operation at runtime; the first integer is
   *     the offset.
   * @param writer The slot table the group is moved in.
   */
  @Override
  public final void moveGroup(SlotTableContext arguments,
                              GroupWriter applier, SlotTable writer,
                              Anchor2 withId, OperationState state) {
    var from = arguments.getInt(0);

    // A move is only allowed when the writer has no open insert, meaning insertCount is zero.
    if (writer.insertCount != 0) {
      ErrorReporter.fail("Cannot move a group while inserting");
    }

    // A negative offset is reported as out of bounds. An offset of zero leaves the table
    // unchanged.
    if (from < 0)
      ErrorReporter.fail("Parameter offset is out of bounds");

      // Moving by zero groups is a no-op
      if (from == 0)
          return;

      final var parent = writer.currentGroup;
      final var fromEnd = writer.parentGroup;

      final var capacity = writer.currentGroupEnd;
      var fromRef = parent;
      {
          // Step over the sibling groups until the group to move is reached.
          var remainingCount = from;
          // Each step adds the size of one sibling, read from field 3 of its 5-int record, to land
          // on the next sibling. For example, with siblings of sizes 2 and 3 starting at group 10,
          // an offset of 2 reaches 15. Passing currentGroupEnd is reported as out of bounds.
          while (remainingCount > 0) {
              fromRef += writer.groups[writer.groupIndexToAddress(fromRef) * 5 + 3];
              if (fromRef > capacity)
                  ErrorReporter.fail("Parameter offset is out of bounds");
              remainingCount--;
          }
      }

      // Size of the group to move, kept in field 3 of its group record.
      var fromLen = writer.groups[writer.groupIndexToAddress(fromRef) * 5 + 3];
      // This is the first group after the moved one, and also where the moved group sits once
      // fromLen groups are inserted before it.
      var fromEndRef = fromRef + fromLen;

      // Data locations of the current group and of the start and end of the moved group.
      final var fromStartData = writer.dataIndex(writer.groupIndexToAddress(writer.currentGroup), writer.groups);
      final var fromRefData = writer.dataIndex(writer.groupIndexToAddress(fromRef), writer.groups);
      final var fromRefEndData = writer.dataIndex(writer.groupIndexToAddress(fromEndRef), writer.groups);

      // Number of slots owned by the moved group
      final var fromEndData = fromRefEndData - fromRefData;

      // Make room for the moved slots and groups at the current group.
      writer.insertSlots(fromEndData, Math.max(writer.currentGroup - 1, 0));
      writer.insertGroups(fromLen);

      final var groups = writer.groups;
      // After insertGroups, the moved records start at fromEndRef, because fromLen new groups were
      // inserted ahead of them.
      final var fromRefAddr = writer.groupIndexToAddress(fromEndRef) * 5;

      // Copy the group records of the moved group into the room made at the current group.
      ByteArrays.copyRange(
          writer.groupIndexToAddress(parent) * 5, fromRefAddr, fromRefAddr + (fromLen * 5), groups,
          groups
      );

      // Copy the slots of the moved group into the room made for them.
      if (fromEndData > 0) {
          final var slots = writer.slots;
          // After insertSlots, the moved slots sit fromEndData further on, so the read range is
          // shifted by that amount.
          final var start = writer.dataIndexToDataAddress(fromRefData + fromEndData);
          final var end = writer.dataIndexToDataAddress(fromRefEndData + fromEndData);
          System.arraycopy(slots, start, slots, fromStartData, end - start);
      }

      // Point the copied groups at their new slot locations.
      final var oldSlotsStart = fromRefData + fromEndData;
      // This is how far back the copied slots moved; each copied group's data index is reduced by
      // it.
      final var dataDistance = oldSlotsStart - fromStartData;
      final var gapStart = writer.slotsGapStart;
      final var gapLen = writer.slotsGapLen;
      final var slotCapacity = writer.slots.length;
      final var gapOwner = writer.slotsGapOwner;
      final var movedEnd = parent + fromLen;
      for (int group = parent; group < movedEnd; group++) {
          final var address = writer.groupIndexToAddress(group);
          groups[address * 5 + 4] = SlotTable.dataIndexToDataAnchor(
              SlotTable.dataIndexToDataAnchor(
                  writer.dataIndex(address, groups) - dataDistance,
                  gapOwner < address ? 0 : gapStart,
                  gapLen,
                  slotCapacity
              ),
              writer.slotsGapStart, writer.slotsGapLen, writer.slots.length
          );
      }

      // Take the anchors that lie in the old location of the moved group out of the writer.
      final var fromToAnchor = fromEndRef + fromLen;
      final var fromEndAnchor = writer.getSize();
      var fromAnchorIndex = AnchorSearch.search(writer.anchors, fromEndRef, fromEndAnchor);
      final ArrayList movingAnchors = new ArrayList<>();
      if (fromAnchorIndex >= 0) {
          // Anchors are kept sorted by position, so the scan stops at the first one past the
          // range. Removing at the same index moves on to the next anchor.
          while (fromAnchorIndex < writer.anchors.size()) {
              final var anchor = (GroupAnchor) writer.anchors.get(fromAnchorIndex);
              final var anchorPos = writer.anchorIndex(anchor);
              if (anchorPos < fromEndRef || anchorPos >= fromToAnchor)
                  break;
              movingAnchors.add(anchor);
              writer.anchors.remove(fromAnchorIndex);
          }
      }

      // Put the anchors back at the new location of the moved group.
      final var delta = parent - fromEndRef;
      final var size = movingAnchors.size();
      for (int index = 0; index < size; index++) {
          final var anchor = (GroupAnchor) movingAnchors.get(index);
          final var anchorPos = writer.anchorIndex(anchor) + delta;
          // Positions at or after the group gap are stored as a negative distance from the end.
          // For example, size 100 and position 80 give -20.
          if (anchorPos >= writer.groupGapStart) {
              anchor.location = -(fromEndAnchor - anchorPos);
          } else {
              anchor.location = anchorPos;
          }
          final var anchorIndex = AnchorSearch.search(writer.anchors, anchorPos, fromEndAnchor);
          writer.anchors.add(anchorIndex, anchor);
      }

      // The anchors inside the removed range were already taken out, so removeGroups finding any
      // anchor there is an error.
      if (writer.removeGroups(fromEndRef, fromLen)) {
          ErrorReporter.fail("Unexpectedly removed anchors");
      }

      writer.fixParentAnchorsFor(fromEnd, writer.currentGroupEnd, parent);

      // Remove the slots left behind at the old location.
      if (fromEndData > 0) {
          fromEndRef--;
          writer.removeSlots(oldSlotsStart, fromEndData, fromEndRef);
      }
  }
}
