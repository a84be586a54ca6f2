package app.convert;

/**
 * Converts in both directions: forward turns data D into protocol P, and backward turns P back
 * into D.
 */
public interface Converter<P,D> {
    P forward(D data);
    D backward(P protocol);
}
