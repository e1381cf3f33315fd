/*
 * Holds the inputs for a capture request (a list of configs, an int request template and session
 * options) as an immutable value with field-by-field equality. toString prints the template
 * through TemplateNames instead of its number.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.util.List;

public final class MainCaptureParams
{
  public final List configs;
  public final int requestTemplate;
  public final SessionOptions sessionConfigOptions;

  @Override
  public final boolean equals(Object o)
  {if (this == o) {return true;} else if (o instanceof MainCaptureParams) {MainCaptureParams r = (MainCaptureParams) o;return this.configs.equals(r.configs) && this.requestTemplate == r.requestTemplate && Intrinsics.areEqual(this.sessionConfigOptions, r.sessionConfigOptions);} else {return false;}}

  /**
   * Folds configs and the template through hashWithSeed with multiplier 31, then adds the options'
   * hash, so objects that are equal under equals() hash equally.
   */
  @Override
  public final int hashCode()
  {return this.sessionConfigOptions.hashCode() + StaticHelpers.hashWithSeed(this.requestTemplate, this.configs.hashCode() * 31, 31);}

  @Override
  public final String toString()
  {return "MainCaptureParams(configs=" + this.configs + ", requestTemplate=" + TemplateNames.nameOf(this.requestTemplate) + ", sessionConfigOptions=" + this.sessionConfigOptions + ")";
  }

  /**
   * getClass() makes a null sessionConfigOptions fail here with NullPointerException instead of
   * later in hashCode.
   */
  public MainCaptureParams(List configs, int requestTemplate, SessionOptions sessionConfigOptions) {
    sessionConfigOptions.getClass();
    this.configs = configs;
    this.requestTemplate = requestTemplate;
    this.sessionConfigOptions = sessionConfigOptions;
  }
}
