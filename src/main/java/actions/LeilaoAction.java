/*
 * Action contract: the controller calls executar and forwards to the returned path unless null.
 */
package actions;

import actions.exception.LeilaoException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public interface LeilaoAction {
public String executar(HttpServletRequest request, HttpServletResponse response) throws LeilaoException;
}
