/*
 * A marker subclass of SourceException that callers can catch by its own type.
 */
package upstream;

public class MalformedDataException extends SourceException {
}
