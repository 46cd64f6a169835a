/*
 * Adds nothing to SourceException, so callers catch it through SourceException or IOException.
 */
package upstream;

public class InputException extends SourceException {
}
