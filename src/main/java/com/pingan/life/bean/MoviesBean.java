/*
 * Response bean whose body holds the movie list. Each Movie is a plain serializable record of
 * string fields, usable as a ListableItem, and includes horizontal, vertical and square picture
 * fields.
 */
package com.pingan.life.bean;

import com.pingan.life.ListableItem;

import java.io.Serializable;
import java.util.List;

/**
 * 电影bean类
 * 
 */
public class MoviesBean extends CommonBean {

    /**
     * 获取电影列表，该列表可能等于空
     */
    public List<Movie> getMovieList() {
        // Null when the body is absent; a present body may still carry a null list.
        return body != null ? body.movies : null;
    }

    /**
     * 电影实例类
     * 
     */
    public static class Movie implements ListableItem, Serializable {
        private static final long serialVersionUID = 1L;
        public String id;
        public String name;
        public String duration;
        public String type;
        public String actor;
        public String picture;
        public String trailer;
        public String descript;
        public String release;
        public String popularity;
        public String director;
        public String language;
        /**
         * 是否有变化
         */
        public String change;
        public String picHor;
        public String picVer;
        public String picSquare;
    }

    public class MoviesBody {

        public List<Movie> movies;
    }

    private MoviesBody body;

}
