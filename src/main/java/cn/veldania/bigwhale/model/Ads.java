package cn.veldania.bigwhale.model;

import cn.veldania.bigwhale.model.controller.Bookdetail;
import cn.veldania.bigwhale.model.controller.Bookshelf;
import cn.veldania.bigwhale.model.controller.Categories;
import cn.veldania.bigwhale.model.controller.My;
import cn.veldania.bigwhale.model.controller.Reader;

/**
 * Ad placements of ext_config per screen. The app only checks whether this section is present.
 */
public class Ads {

    private Bookshelf bookshelf;
    private Bookdetail bookdetail;
    private Categories categories;
    private My my;
    private Reader reader;

    public Bookshelf getBookshelf() {
        return bookshelf;
    }

    public Bookdetail getBookdetail() {
        return bookdetail;
    }

    public Categories getCategories() {
        return categories;
    }

    public My getMy() {
        return my;
    }

    public Reader getReader() {
        return reader;
    }
}
