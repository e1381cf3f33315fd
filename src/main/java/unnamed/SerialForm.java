/*
 * Empty final subclass of SerialFormBase that only adds Serializable.
 */
package unnamed;

import java.io.Serializable;

public final class SerialForm extends SerialFormBase implements Serializable {}
