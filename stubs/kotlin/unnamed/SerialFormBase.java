package unnamed;

/** Stand-in for a library base class under an invented name; SerialForm adds Serializable to it. */
public class SerialFormBase {
}
