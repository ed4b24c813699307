package cn.renrito.com.app.ui.model;

import java.util.ArrayList;

/**
 * 滚动刊数据 
 * */
public final class RollingList extends ArrayList {
}
