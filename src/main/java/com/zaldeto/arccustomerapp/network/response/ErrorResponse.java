/*
 * Carries no data; its type alone marks a failed request for EventBus subscribers.
 */
package com.zaldeto.arccustomerapp.network.response;

public class ErrorResponse {
}
