/*
 * Writes each value straight into one State made together with the builder, unlike the
 * property-copying builders beside it.
 */
package com.telverix.shopbook.data.entity.builder;

import com.telverix.shopbook.data.entity.Country;
import com.telverix.shopbook.data.entity.State;

public class StateBuilder {

  private final State state = new State();

  public static StateBuilder state() {
    return new StateBuilder();
  }

  public StateBuilder withStateName(String stateName) {
    state.setStateName(stateName);
    return this;
  }

  public StateBuilder withCountry(Country country) {
    state.setCountry(country);
    return this;
  }

  /**
   * Repeated calls return the same State, so a later with-call changes an already built one.
   */
  public State build() {
    return state;
  }
}
