package unnamed;

/** Stand-in for Compose UI's Placeable.PlacementScope: placing records a child's position (views lay themselves out here). */
public class ContentDrawScope2 {
    public static void place(ContentDrawScope2 scope, DrawScope placeable, int x, int y) {
        placeable.x = x;
        placeable.y = y;
    }

    public static void drawOrdered(ContentDrawScope2 scope, DrawScope placeable, int x, int y) {
        place(scope, placeable, x, y);
    }

    public static void drawAlt(ContentDrawScope2 scope, DrawScope placeable, int x, int y) {
        place(scope, placeable, x, y);
    }

    public static void drawFallback(ContentDrawScope2 scope, DrawScope placeable, int x, int y) {
        place(scope, placeable, x, y);
    }
}
