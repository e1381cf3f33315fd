package unnamed;

public final class TimestampHolder {
  /**
   * The start time begins as a zero TimeValue.
   */
  public final LiveValue startTime = LiveValueFactory.create(new TimeValue(0L));
}
