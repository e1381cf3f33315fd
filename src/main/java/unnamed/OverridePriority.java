package unnamed;

/**
 * Priority levels, listed from ALWAYS_OVERRIDE down to OPTIONAL; ordinals follow this order.
 */
public enum OverridePriority {
  ALWAYS_OVERRIDE,
  HIGH_PRIORITY_REQUIRED,
  REQUIRED,
  OPTIONAL
}
