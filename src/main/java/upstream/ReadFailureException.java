/*
 * A SourceException subtype with no members, caught by any handler of IOException.
 */
package upstream;

public class ReadFailureException extends SourceException {
}
