/*
 * Enum of three constants whose declaration order fixes ordinals: InMeasureBlock 0, InLayoutBlock
 * 1, NotUsed 2.
 */
package unnamed;

public enum LayoutPass {
    InMeasureBlock, InLayoutBlock, NotUsed
}
