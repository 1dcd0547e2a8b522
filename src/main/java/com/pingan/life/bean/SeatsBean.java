/*
 * Response bean listing all seats of one showing. Each Seat keeps its numbers and state as strings
 * and parses the numbers into ints on demand. It maps the state code to a State constant, which
 * setState writes back as the code.
 */
package com.pingan.life.bean;

import java.util.List;

/**
 * 获取一个场次所有座位的bean类
 * 
 */
public class SeatsBean extends CommonBean {

    public List<Seat> getList() {
        return body != null ? body.seats : null;
    }

    /**
     * 座位类
     * 
     */
    public static class Seat {
        public String seatId;
        public String seatRow;
        public String seatCol;
        public String graphRow;
        public String graphCol;
        public String seatState;

        public String getId() {
            return seatId;
        }

        public int getGraphCol() {
            // Integer.valueOf throws NumberFormatException on null or non-numeric text, with no
            // fallback; the same holds for all four int getters.
            return Integer.valueOf(graphCol);
        }

        public int getGraphRow() {
            return Integer.valueOf(graphRow);
        }

        public int getSeatRow() {
            return Integer.valueOf(seatRow);
        }

        public int getSeatCol() {
            return Integer.valueOf(seatCol);
        }

        /**
         * 座位的状态
         * 
         */
        public enum State {
            /**
             * Codes: "0" is normal, "1" sold, "2" selected.
             */
            NORMAL("0"), SOLD("1"), SELECTED("2");
            private String code;

            private State(String code) {
                this.code = code;
            }

            public final String getCode() {
                return code;
            }
        }

        public State getState() {
            // Null and unknown codes both fall back to NORMAL, so a seat never reports a null
            // state.
            if (this.seatState != null) {
                for (State state : State.values()) {
                    if (this.seatState.equals(state.getCode())) {
                        return state;
                    }
                }
                return State.NORMAL;
            } else {
                return State.NORMAL;
            }
        }

        public void setState(State state) {
            // Stores the code string, so getState reads back the same constant; a null argument
            // throws.
            this.seatState = state.getCode();
        }
    }

    public class SeatsBody {

        public List<Seat> seats;
    }

    private SeatsBody body;

}
