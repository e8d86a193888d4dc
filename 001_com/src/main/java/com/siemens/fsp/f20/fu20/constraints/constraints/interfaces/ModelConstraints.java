package com.siemens.fsp.f20.fu20.constraints.constraints.interfaces;

import com.siemens.fsp.f20.fu20.models.configdata.ConfigElement;
import com.siemens.fsp.f20.fu20.models.configmetadata.ChildGroup;
import com.siemens.fsp.f20.fu20.models.configmetadata.EOIType;
import com.siemens.fsp.f20.fu20.models.configmetadata.Reference;

import java.util.Collection;

/**
 * Constraint checks for adding children and references, deleting and moving elements, each taking
 * the element together with its parent.
 */
public interface ModelConstraints {

    /**
     * 对于给定元素, 在给定子元素分组下, 可以添加子元素的数量
     *
     * @param element: 给定元素
     * @param parent: 给定元素父元素
     * @param childGroup: 子元素分组
     * @return int
     */
    int canAddHowManyChildren(ConfigElement element, ConfigElement parent, ChildGroup childGroup);

    /**
     * 判断(给定元素所对应的)单向引用且Uni类型的引用, 在给定引用下是否可分配引用
     *
     * @param element: 给定源元素
     * @param parent: 给定源元素父元素
     * @param reference: 单向引用
     * @param eoiTypeSet: 该引用可包含的引用类型
     * @param target: 待分配目标元素
     * @return boolean
     */
    boolean canAddReferenceUniConsideringConstraints(ConfigElement element, ConfigElement parent,
                                                     Reference reference, Collection<EOIType> eoiTypeSet,
                                                     ConfigElement target);

    /**
     * 判断是否可分配引用
     *
     * @param element: 给定源元素
     * @param parent: 给定源元素父元素
     * @param reference: 单向引用
     * @param eoiTypeSet: 该引用可包含的引用类型
     * @param target: 待分配目标元素
     * @param howMany 允许的引用数量
     * @return boolean
     */
    boolean canAddReferenceUniConsideringConstraints(ConfigElement element, ConfigElement parent,
                                                     Reference reference, Collection<EOIType> eoiTypeSet,
                                                     ConfigElement target, int howMany);

    /**
     * Predicate whether an assignment of a certain destination elementType whose proxies can be created
     *
     * @param element: 给定源元素
     * @param parent: 给定源元素父元素
     * @param reference: 单向引用
     * @param eoiTypeSet: 该引用可包含的引用类型
     * @param target: 待分配目标元素
     * @param destinationElementType: 待创建元素
     * @return boolean
     */
    boolean canAddReferenceUniCreateAndAssignConsideringConstraints(ConfigElement element, ConfigElement parent,
                                                                    Reference reference, Collection<EOIType> eoiTypeSet,
                                                                    ConfigElement target, ConfigElement destinationElementType);

    /**
     * @param elem: 给定源元素
     * @return boolean
     */
    boolean canDeleteElement(ConfigElement elem);

    /**
     * @param element: 给定源元素
     * @param newParent: 给定源元素父元素
     * @param newChildGroup: 待添加子元素的分组
     * @return boolean
     */
    boolean canMoveElement(ConfigElement element, ConfigElement newParent, ChildGroup newChildGroup);
}
