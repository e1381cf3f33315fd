package unnamed;

/** Parses one line of a command listing. */
public interface CommandParser {
    void parse(String line) throws Exception;
}
