/*
 * Policy that checks requests against two cut-off dates. Before deprecatedAfter a request passes;
 * between the two dates its use is logged at INFO. After disallowedAfter it is rejected with a
 * PolicyException, unless legacy use is allowed and the usage is one of four listed usages, which
 * are then logged. Requests are first filtered by parameter type or service name. parse maps a
 * configured name to one of four preset combinations or to no policy.
 */
package unnamed;

import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.TimeZone;
import java.util.logging.Level;

/**
 * {@link Policy} that restricts usage of quantum-vulnerable algorithms.
 */
public final class QuantumVulnerablePolicy extends Policy {
  /**
   * Date after which the "nist" policy deprecates quantum-vulnerable algorithms.
   */
  public static final Date NIST_DEPRECATED_AFTER;
  static {
    // clear() drops the current time fields, so the resulting date is exactly midnight UTC on the
    // set day.
    Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
    calendar.clear();
    calendar.set(2031, Calendar.JANUARY, 1);
    NIST_DEPRECATED_AFTER = calendar.getTime();
  }

  /**
   * Date after which the "nist" policy disallows quantum-vulnerable algorithms.
   */
  public static final Date NIST_DISALLOWED_AFTER;
  static {
    Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
    calendar.clear();
    calendar.set(2036, Calendar.JANUARY, 1);
    NIST_DISALLOWED_AFTER = calendar.getTime();
  }

  // Date boundaries for the useful settings.
  public static final Date EPOCH = new Date(0);
  /**
   * Long.MAX_VALUE milliseconds is not reached in practice, so with FOREVER as the disallowed date
   * a policy only ever logs.
   */
  public static final Date FOREVER = new Date(Long.MAX_VALUE);

  public final Date deprecatedAfter;
  public final Date disallowedAfter;
  public final boolean allowLegacyUse;
  public final boolean includeDatesInMessage;

  public QuantumVulnerablePolicy(
      Date deprecatedAfter, Date disallowedAfter, boolean allowLegacyUse,
      boolean includeDatesInMessage) {
    super(Collections.<String>emptySet());

    // Both dates must be present and ordered. Equal dates are accepted and make a policy skip the
    // logging window and go straight to rejection checks.
    if (deprecatedAfter == null || disallowedAfter == null) {
      Failures.failNullPointer("dates cannot be null");
    }
    if (disallowedAfter.before(deprecatedAfter)) {
      Failures.failArgument("disallowedAfter cannot precede deprecatedAfter");
    }

    // Dates are mutable so defensively copy them;
    this.deprecatedAfter = new Date(deprecatedAfter.getTime());
    this.disallowedAfter = new Date(disallowedAfter.getTime());

    this.allowLegacyUse = allowLegacyUse;
    this.includeDatesInMessage = includeDatesInMessage;
  }

  /**
   * Parses a policy string; "none" yields no policy.
   */
  public static QuantumVulnerablePolicy parse(String policy) {
    // Input is trimmed and normalized before matching, so surrounding spaces are ignored; the
    // error message quotes the input as given.
    String name = NameUtils.normalizeName(policy.trim());

    if (name.equals("nist")) {
      return new QuantumVulnerablePolicy(
          NIST_DEPRECATED_AFTER, NIST_DISALLOWED_AFTER, /* allowLegacyUse= */ true,
          /* includeDatesInMessage= */ true);
    } else if (name.equals("log")) {
      return new QuantumVulnerablePolicy(
          EPOCH, FOREVER, /* allowLegacyUse= */ true, /* includeDatesInMessage= */ false);
    } else if (name.equals("legacy")) {
      // legacy and reject both put the two dates at the epoch, so every checked request is past
      // the disallowed date. They differ only in whether the four listed usages may continue with
      // a log line.
      return new QuantumVulnerablePolicy(
          EPOCH, EPOCH, /* allowLegacyUse= */ true, /* includeDatesInMessage= */ false);
    } else if (name.equals("reject")) {
      return new QuantumVulnerablePolicy(
          EPOCH, EPOCH, /* allowLegacyUse= */ false, /* includeDatesInMessage= */ false);
    } else if (name.equals("none")) {
      return null;
    } else {
      Failures.failArgument("unknown quantum-vulnerable policy: " + policy);
      return null;
    }
  }

  @Override
  public void check(ServiceRequest request) {
    // Only requests with one of these parameter types or a listed service name are checked.
    Object params = request.getParams();
    // Names are looked up in canonical form. A request with none of these types and no service
    // name is skipped.
    if (!(params instanceof ExemptParams1
        || params instanceof ExemptParams2
        || params instanceof ExemptParams3
        || params instanceof ExemptParams4
        || params instanceof ExemptParams5
        || params instanceof ExemptParams6
        || params instanceof ExemptParams7
        || params instanceof ExemptParams8
        || params instanceof ExemptParams9
        || params instanceof ExemptParams10
        || params instanceof ExemptParams11
        || params instanceof ExemptParams12
        || params instanceof ExemptParams13
        || params instanceof ExemptParams14
        || params instanceof ExemptParams15
        || params instanceof ExemptParams16
        || params instanceof ExemptParams17)) {
      String name = request.getServiceName();
      if (name == null || !ExemptServices.NAMES.contains(NameUtils.canonicalName(name))) {
        return;
      }
    }

    String serviceName = request.getServiceName();
    // Services listed in allowedNames return before any date check; the isEmpty test skips the
    // lookup when none are listed.
    if (!allowedNames.isEmpty() && allowedNames.contains(NameUtils.canonicalName(serviceName))) {
      return;
    }

    // The current time is read on each call, so one policy instance moves from passing to logging
    // to rejecting as the dates pass.
    Date now = new Date();

    if (now.before(deprecatedAfter)) {
      return;
    }

    if (now.before(disallowedAfter)) {
      // The message is built only when INFO is enabled for the logger.
      if (!logger.isLoggable(Level.INFO)) {
        return;
      }
      logger.info(
          "usage of deprecated quantum-vulnerable service "
              + request.getServiceName()
              + " for "
              + request.getUsage());
      return;
    }

    // Past the disallowed date only legacy usages may continue, and only when allowed.
    Usage usage = request.getUsage();
    // With the reject preset allowLegacyUse is false, so even a VERIFYING request throws. With
    // legacy, VERIFYING is logged and any usage outside the four throws.
    if (!allowLegacyUse
        || (usage != Usage.ANY
            && usage != Usage.VERIFYING
            && usage != Usage.DECRYPTION
            && usage != Usage.VERIFICATION)) {
      // Among the presets only nist sets includeDatesInMessage, so only it appends the disallowed
      // date.
      throw new PolicyException(
          "quantum-vulnerable service "
              + request.getServiceName()
              + " is disallowed for "
              + usage
              + (this.includeDatesInMessage ? " after " + disallowedAfter : ""));
    }

    if (!logger.isLoggable(Level.INFO)) {
      return;
    }
    logger.info(
        "legacy use of disallowed quantum-vulnerable service "
            + request.getServiceName()
            + " for "
            + usage);
  }
}
