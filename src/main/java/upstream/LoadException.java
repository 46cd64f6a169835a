/*
 * A SourceException subtype with no members, and so also a checked IOException.
 */
package upstream;

public class LoadException extends SourceException {
}
