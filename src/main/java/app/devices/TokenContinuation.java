/*
 * Suspended state for TokenProvider.emit, holding the FcmRegistrar, the token being handed on and
 * a StateFlowHolder across the suspension. invokeSuspend stores the resumed value, sets the sign
 * bit of label and re-enters emit with a null value and itself.
 */
package app.devices;

import app.coroutines.Continuation;

import app.state.StateFlowHolder;

import app.tokens.TokenProvider;

import app.continuations.ContinuationImpl;

public final class TokenContinuation extends ContinuationImpl {
    public int label;
    public FcmRegistrar registrar;
    public String token;
    public StateFlowHolder tokenState;
    public Object result;
    public final TokenProvider owner;

    public TokenContinuation(TokenProvider tokenProvider, Continuation continuation) {
        super(continuation);
        this.owner = tokenProvider;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
