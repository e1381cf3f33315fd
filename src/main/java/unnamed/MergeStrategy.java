/*
 * Eight shared two-argument functions, picked by kind, that combine two values for the same
 * property into one. Most keep the first argument. One concatenates lists, one fills missing
 * action parts from the second value, and kind 7 instead compares two nodes by a float value.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class MergeStrategy extends LambdaBase implements s81 {

   /**
    * Arity 2 tells LambdaBase that each function takes exactly two arguments, matching f(first,
    * second).
    */
   public final static MergeStrategy KEEP_FIRST_STRING = new MergeStrategy((byte)0, 2);
   public final static MergeStrategy CONCAT_LISTS = new MergeStrategy((byte)1, 2);
   public final static MergeStrategy KEEP_FIRST_FLOAT = new MergeStrategy((byte)2, 2);
   public final static MergeStrategy KEEP_FIRST_TEXT = new MergeStrategy((byte)3, 2);
   public final static MergeStrategy KEEP_FIRST_BOOLEAN = new MergeStrategy((byte)4, 2);
   public final static MergeStrategy MERGE_ACTION = new MergeStrategy((byte)5, 2);
   public final static MergeStrategy FIRST_NON_NULL = new MergeStrategy((byte)6, 2);
   public final static MergeStrategy COMPARE_BY_PROPERTY = new MergeStrategy((byte)7, 2);

public final byte kind;

    public MergeStrategy(byte kind, int arity) {
        super(arity);
        this.kind = kind;
    }

    @Override
    public final Object f(Object first, Object second) {

        // Kinds 0, 2, 3 and 4 return first unchanged, even when it is null. The casts still check
        // both arguments, so a value of the wrong type throws ClassCastException.
        switch(this.kind) {
            case 0: {
                String firstText = (String)first;
                String secondText = (String)second;
                return firstText;
            }
            case 1: {
                List firstList = (List)first;
                List secondList = (List)second;
                // A null first list returns second as it is. Otherwise a new list holds first's
                // elements followed by second's, leaving both inputs untouched: [a, b] with [c]
                // gives [a, b, c].
                if(firstList != null) {
                    ArrayList merged = new ArrayList<>(firstList);
                    merged.addAll(secondList);
                    secondList = merged;
                }
                return secondList;
            }
            case 2: {
                Float firstValue = (Float)first;
                Float secondValue = (Float)second;
                return firstValue;
            }
            case 3: {
                String firstText = (String)first;
                String secondText = (String)second;
                return firstText;
            }
            case 4: {
                Boolean firstValue = (Boolean)first;
                Boolean secondValue = (Boolean)second;
                return firstValue;
            }
            case 5: {
                o2 firstAction = (o2)first;
                o2 secondAction = (o2)second;
                String label;
                // Label and action are chosen separately, each from first when non-null and
                // otherwise from second. First ("Open", null) with second ("Go", h) gives ("Open",
                // h). When first is null, second must not be null.
                if(firstAction == null || (label = firstAction.a) == null) {
                    label = secondAction.a;
                }

                o81 action;
                if(firstAction == null || (action = firstAction.b) == null) {
                    action = secondAction.b;
                }

                return new o2(label, action);
            }
            case 6:
                return first == null?second:first;
            default: {
                TreeNode firstNode = (TreeNode)first;
                TreeNode secondNode = (TreeNode)second;
                // Any kind other than 0 through 6 lands here. The value under n83.u is read from
                // each node's config, and a missing value counts as 0.
                Object zero = 0.0F;
                d83 config = firstNode.d;
                q83 key = n83.u;
                Object firstValue = config.X.g(key);
                float floatValue = ((Number)(firstValue == null ? zero : firstValue)).floatValue();
                Object secondValue = secondNode.d.X.g(key);
                // Returns Float.compare boxed as an Integer. A node with 2.5 against one with no
                // value gives compare(2.5, 0) = 1. NaN sorts above every number and -0.0 below
                // 0.0.
                return Float.compare(floatValue, ((Number)(secondValue != null ? secondValue : zero)).floatValue());
            }
        }
    }
}
