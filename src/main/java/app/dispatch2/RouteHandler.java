/*
 * Carries a route's page index, page count and arguments, and hands coordinates to a callback when
 * onAction runs. onAction reads the nav controller's node state and asks the host whether it can
 * navigate. The answer decides whether the inner coordinator's lookahead coordinates or its
 * regular coordinates are passed on.
 */
package app.dispatch2;

import java.util.Map;

import app.functions.Function1;

import app.node.Coordinator;
import app.node.LookaheadCoordinator;
import app.node.UiNode;

public final class RouteHandler implements Route {
  public final int pageIndex;
  public final int pageCount;
  public final Map arguments;
  public final Host host;
  public final NavController navController;
  public final Function1 callback;

  public RouteHandler(int pageIndex, int pageCount, Map arguments, Host host, NavController navController, Function1 callback) {
    this.pageIndex = pageIndex;
    this.pageCount = pageCount;
    this.arguments = arguments;
    this.host = host;
    this.navController = navController;
    this.callback = callback;
  }

  // Passes the lookahead coordinates while navigating and they exist, otherwise the regular ones.
  @Override
  public final void onAction() {
    UiNode state;
    boolean canNavigate;
    LookaheadCoordinator lookahead;

    // The state and the host check are read fresh on each call, so a change in either takes effect
    // at the next action.
    state = this.navController.state;
    canNavigate = this.host.canNavigate();
    // The lookahead is assigned once inside the condition, so the null check and the invoke see
    // the same object.
    if (canNavigate && (lookahead = ((Coordinator) state.nodes.inner).lookahead) != null) {
      this.callback.invoke(lookahead.coordinates);
    } else {
      this.callback.invoke(((Coordinator) state.nodes.inner).coordinates);
    }
  }

  @Override
  public final Function1 getCallback() {
    return null;
  }

  @Override
  public final int getPageCount() {
    return this.pageCount;
  }

  @Override
  public final int getPageIndex() {
    return this.pageIndex;
  }

  @Override
  public final Map getArguments() {
    return this.arguments;
  }
}
