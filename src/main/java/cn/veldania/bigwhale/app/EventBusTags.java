package cn.veldania.bigwhale.app;

/**
 * Description : EventBus的标识
 */
public interface EventBusTags {
}
